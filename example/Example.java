// Does Forge's part: loads the mod and plays a player's actions given as arguments.
import com.teltavel.vells_expansion.VellsExpansion;
import com.teltavel.vells_expansion.events.enchantments.SoulE;
import com.teltavel.vells_expansion.registry.ModEnchantments;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * load registers the mod's enchantments and the annotated static listeners of SoulE on the shared
 * Forge event bus, and must run first, because every other helper only posts events to that bus.
 * main puts Soul Eater at the level given by the first argument on a sword held by a server-side
 * player. It then plays each later argument split at a colon or an x, so "kill:100x3" hurts three
 * targets of max health 100 for their full health and "tick:60" runs sixty ticks. Unknown actions
 * do nothing, and the player's chat is printed and cleared after each action.
 */
public class Example {

    public static void main(String[] args) {
        load();
        System.out.println("registered " + ForgeRegistries.ENCHANTMENTS.keySet());
        ItemStack weapon = new ItemStack("Diamond Sword");
        weapon.m_41663_(ModEnchantments.SOUL_EATER.get(), Integer.parseInt(args[0]));
        ServerPlayer player = new ServerPlayer(new Level(false), weapon);
        for (int i = 1; i < args.length; i++) {
            String[] action = args[i].split("[:x]");
            float value = action.length > 1 ? Float.parseFloat(action[1]) : 0;
            switch (action[0]) {
                case "unbound" -> weapon.m_41663_(ModEnchantments.UNBOUND.get(), 1);
                case "kill" -> {
                    for (int n = action.length > 2 ? Integer.parseInt(action[2]) : 1; n > 0; n--) kill(player, value);
                }
                case "hit" -> System.out.println("dealt " + hit(player, value));
                case "tick" -> {
                    for (int n = 0; n < value; n++) tick(player);
                    System.out.println("health " + player.m_21223_());
                }
                case "tooltip" -> tooltip(weapon).forEach(System.out::println);
            }
            player.chat.forEach(message -> System.out.println("chat: " + message.getString()));
            player.chat.clear();
        }
    }

    static void load() {
        new VellsExpansion();
        MinecraftForge.EVENT_BUS.register(SoulE.class);
    }

    // A kill by the player's weapon, through hurt as the game does.
    static void kill(Player player, float maxHealth) {
        new LivingEntity(player.m_9236_(), maxHealth).m_6469_(new DamageSource(player), maxHealth);
    }

    static float hit(Player player, float amount) {
        LivingHurtEvent hit = new LivingHurtEvent(new DamageSource(player), amount);
        MinecraftForge.EVENT_BUS.post(hit);
        return hit.getAmount();
    }

    static void tick(Player player) {
        player.f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines.stream().map(Component::getString).toList();
    }
}
