// Stand-in of Minecraft's BlockEntity; tick() is what the level runs each tick.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {

    private final BlockPos pos;
    private final BlockState state;
    private Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    public BlockState m_58900_() {
        return state;
    }

    public Level m_58904_() {
        return level;
    }

    public BlockPos m_58899_() {
        return pos;
    }

    public void m_142339_(Level level) {
        this.level = level;
    }

    /**
     * Does nothing here; Minecraft ticks block entities through a block's ticker instead.
     */
    public void tick() {
    }
}
