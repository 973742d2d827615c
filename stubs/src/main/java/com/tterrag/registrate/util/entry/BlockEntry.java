// Stand-in of Registrate's BlockEntry.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntry<T extends Block> {

    private final T block;

    public BlockEntry(T block) {
        this.block = block;
    }

    public T get() {
        return block;
    }

    public BlockState getDefaultState() {
        // New state per call; Registrate's is shared.
        return new BlockState(block);
    }

    public boolean has(BlockState state) {
        return state.m_60734_() == block;
    }
}
