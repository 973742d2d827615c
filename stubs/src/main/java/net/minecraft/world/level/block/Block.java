package net.minecraft.world.level.block;

// Stand-in of Minecraft's Block.
public class Block {
}
