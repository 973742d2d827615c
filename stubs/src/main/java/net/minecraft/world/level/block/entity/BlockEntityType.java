// Stand-in of Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
