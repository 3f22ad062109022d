// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * Each player gets its own server here; real players share one.
     */
    public final MinecraftServer f_8924_ = new MinecraftServer();
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(Level level, ItemStack mainHand) {
        super(level, mainHand);
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }
}
