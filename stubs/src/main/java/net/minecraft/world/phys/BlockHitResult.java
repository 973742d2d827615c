package net.minecraft.world.phys;

// Stand-in of Minecraft's BlockHitResult.
public class BlockHitResult {
}
