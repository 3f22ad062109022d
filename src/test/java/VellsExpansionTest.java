/*
 * Checks the mod end to end through Example's helpers: registration, how Soul Eater stores damage
 * per kill and stops at its cap, what Unbound adds past the cap, the health it drains on ticks,
 * the tooltip lines and the advancements. Every test builds its own player and blade through
 * player(), so tests share only the event bus and registry filled once by the static initializer.
 */
import static com.teltavel.vells_expansion.registry.ModEnchantments.SOUL_EATER;
import static com.teltavel.vells_expansion.registry.ModEnchantments.UNBOUND;
import static org.junit.Assert.*;

import com.teltavel.vells_expansion.enchantment.offensive.SoulEater;
import com.teltavel.vells_expansion.enchantment.offensive.Unbound;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.Test;

public class VellsExpansionTest {

    static {
        // Runs once when the class loads; a second load() would register the listeners again, so
        // each posted event would reach them twice.
        Example.load();
    }

    // A player holding a Blade with these enchantments and kills.
    private static ServerPlayer player(int level, boolean unbound, int kills, boolean clientSide) {
        ItemStack blade = new ItemStack("Blade");
        blade.m_41663_(SOUL_EATER.get(), level);
        // Unbound is always put on the blade, at level 0 when not wanted; EnchantmentHelper reads
        // a level-0 entry as 0, the same as a missing one.
        blade.m_41663_(UNBOUND.get(), unbound ? 1 : 0);
        // This creates the tag, which kill() relies on because it reads StoredDamage through the
        // getter that does not create one.
        blade.m_41784_().m_128405_("KillCount", kills);
        return new ServerPlayer(new Level(clientSide), blade);
    }

    private static float kill(ServerPlayer player, float maxHealth) {
        Example.kill(player, maxHealth);
        return player.m_21205_().m_41783_().m_128457_("StoredDamage");
    }

    private static float tick(ServerPlayer player, int tick) {
        // Set one below so the increment in Example.tick lands on exactly the given tick; tick 60
        // makes the count 60 by the time listeners see it.
        player.f_19797_ = tick - 1;
        Example.tick(player);
        return player.m_21223_();
    }

    private static boolean done(ServerPlayer player, String path) {
        // Reads the advancement's JSON from the test classpath; it counts as done once none of its
        // criteria remain.
        var advancement = player.f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("vells_expansion", path));
        return player.m_8960_().m_135996_(advancement).m_8193_();
    }

    @Test
    public void loadingRegistersBothEnchantments() {
        // The expected order is registration order, which the insertion-ordered registry keeps.
        assertEquals("[vells_expansion:soul_eater, vells_expansion:unbound]", ForgeRegistries.ENCHANTMENTS.keySet().toString());
        assertTrue(SOUL_EATER.get() instanceof SoulEater && SOUL_EATER.get().m_6586_() == 3 && UNBOUND.get() instanceof Unbound);
    }

    @Test
    public void soulEaterStoresByMaxHealthUpToItsCapAndSaysOnceWhenFull() {
        // Paired arrays: at level 3, targets of max health 40, 41, 200 and 201 must store 0.3,
        // 0.7, 0.7 and 1.0, probing both sides of 40 and 200.
        float[] maxHealth = {40, 41, 200, 201}, gain = {0.3f, 0.7f, 0.7f, 1.0f};
        for (int i = 0; i < 4; i++) assertEquals(gain[i], kill(player(3, false, 0, false), maxHealth[i]), 0f);
        assertEquals(0f, kill(player(0, false, 0, false), 20), 0f);
        ServerPlayer player = player(1, false, 0, false);
        // A death whose damage source has no entity, so the player is not the killer.
        new LivingEntity(player.m_9236_(), 300).m_6469_(player.m_269291_().m_269425_(), 300);
        // Five player kills at level 1 must leave KillCount at 4 and stored damage at 1.0, with
        // the full message said only once.
        for (int i = 0; i < 4; i++) kill(player, 100);
        assertEquals(1.0f, kill(player, 100), 0f);
        assertEquals(4, player.m_21205_().m_41783_().m_128451_("KillCount"));
        assertEquals(1, player.chat.size());
        assertEquals("Blade is full, it can no longer devour.", player.chat.get(0).getString());
    }

    @Test
    public void unboundPassesTheCapWithAFlavourMessageOnTheHundredthKill() {
        // Starts at 9 kills, so the next two reach 10 and 11 with no message; setting the count to
        // 99 makes the following kill the hundredth.
        ServerPlayer player = player(1, true, 9, false);
        kill(player, 300);
        kill(player, 300);
        assertTrue(player.chat.isEmpty());
        player.m_21205_().m_41783_().m_128405_("KillCount", 99);
        assertEquals(1.5f, kill(player, 300), 0f);
        assertEquals(1, player.chat.size());
    }

    @Test
    public void aHitAddsTheStoredBonus() {
        ServerPlayer player = player(2, false, 0, false);
        kill(player, 300);
        // After one kill of a 300-health target, a hit of 4 must come out as 4.7.
        assertEquals(4.7f, Example.hit(player, 4), 0f);
    }

    @Test
    public void unboundDrainsEvery60TicksFrom1000KillsUpTo10NeverBelow1() {
        // 4500 kills drain 4.5 at tick 60, leaving 15.5 of 20; 999 kills are under 1000 and drain
        // nothing.
        assertEquals(15.5f, tick(player(1, true, 4500, false), 60), 0f);
        assertEquals(20f, tick(player(1, true, 999, false), 60), 0f);
        ServerPlayer player = player(1, true, 20000, false);
        // List.of evaluates left to right, so the ticks run in order on one player: tick 40 is no
        // multiple of 60 and keeps 20, tick 60 takes the cap of 10, and tick 120 stops at 1
        // instead of 0.
        assertEquals(List.of(20f, 10f, 1f), List.of(tick(player, 40), tick(player, 60), tick(player, 120)));
    }

    @Test
    public void tooltipShowsSoulsDrainAndBonus() {
        ServerPlayer player = player(2, false, 0, false);
        kill(player, 100);
        // One kill of 100 at level 2 must show 1 of 15 souls and a bonus of 0.5.
        assertEquals(List.of("Souls: 1/15", "Bonus Damage: +0.5"), Example.tooltip(player.m_21205_()));
        assertEquals(List.of("Souls: 4500 (UNBOUND)", "CURSED: Soul Draining 4.5 HP"),
                Example.tooltip(player(1, true, 4500, false).m_21205_()));
    }

    @Test
    public void killsOnTheServerGrantTheAdvancements() {
        // 9 kills plus this one reach 10 on a server-side level.
        ServerPlayer player = player(3, true, 9, false);
        kill(player, 20);
        assertTrue(done(player, "soul_eater/enchant_soul_eater") && done(player, "soul_eater/kill_10") && done(player, "unbound/a_unbound"));
        // On a client-side level the same kill and a 60th tick at 999 kills must give no chat and
        // grant no advancement.
        player = player(3, true, 999, true);
        kill(player, 20);
        assertEquals(20f, tick(player, 60), 0f);
        assertTrue(player.chat.isEmpty() && !done(player, "soul_eater/enchant_soul_eater"));
    }

    @Test
    public void unboundRules() {
        Unbound unbound = (Unbound) UNBOUND.get();
        // Pins Unbound's max level of 1, its m_6591_ flag and its compatibility with Soul Eater.
        assertTrue(unbound.m_6586_() == 1 && unbound.m_6591_() && unbound.m_5975_(SOUL_EATER.get()));
        assertFalse(unbound.m_5975_(new DamageEnchantment()));
        // At level 1 the two cost methods must give 20 and 50, where the base class here would
        // give 11 and 16.
        assertEquals(List.of(20, 50), List.of(unbound.m_6183_(1), unbound.m_6175_(1)));
    }
}
