// Stand-in of Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, DARK_RED, GOLD, GRAY, GREEN, YELLOW
}
