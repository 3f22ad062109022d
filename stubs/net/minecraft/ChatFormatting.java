// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, RED, BOLD, ITALIC
}
