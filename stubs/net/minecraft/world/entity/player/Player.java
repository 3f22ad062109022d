// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<Component> chat = new ArrayList<>();

    public Player(Level level, ItemStack mainHand) {
        super(level, 20);
        this.mainHand = mainHand;
    }

    public void m_213846_(Component message) {
        chat.add(message);
    }
}
