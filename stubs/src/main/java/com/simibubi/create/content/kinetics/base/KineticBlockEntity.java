// Stand-in of Create's KineticBlockEntity; notifyUpdate sends the data to the copy of this block
// entity on the server level's client.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void write(CompoundTag tag, boolean clientPacket) {
    }

    public void read(CompoundTag tag, boolean clientPacket) {
    }

    public void notifyUpdate() {
        if (m_58904_() instanceof ServerLevel level && level.client != null
                && level.client.m_7702_(m_58899_()) instanceof KineticBlockEntity copy) {
            CompoundTag tag = new CompoundTag();
            write(tag, true);
            copy.read(tag, true);
        }
    }

    public float calculateAddedStressCapacity() {
        // Fixed 8 here; Create computes it from the block's configured stress capacity.
        return 8.0F;
    }
}
