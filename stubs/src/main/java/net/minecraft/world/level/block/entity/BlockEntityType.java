package net.minecraft.world.level.block.entity;

// Stand-in of Minecraft's BlockEntityType.
public class BlockEntityType<T extends BlockEntity> {
}
