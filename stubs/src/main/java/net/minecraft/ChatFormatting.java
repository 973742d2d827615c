package net.minecraft;

// Stand-in of Minecraft's ChatFormatting.
public enum ChatFormatting {
    DARK_GRAY, DARK_RED, GOLD, GRAY, GREEN, YELLOW
}
