// Stand-in of Create's HandCrankBlockEntity.
package com.simibubi.create.content.kinetics.crank;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HandCrankBlockEntity extends GeneratingKineticBlockEntity {

    public int inUse;

    public HandCrankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void turn() {
        this.inUse = 10;
        updateGeneratedRotation();
    }

    @Override
    public void tick() {
        super.tick();
        if (this.inUse > 0) {
            this.inUse--;
        }
    }

    @Override
    public void write(CompoundTag tag, boolean clientPacket) {
        // Nothing of the crank's own is saved, unlike Create, which stores InUse here.
        super.write(tag, clientPacket);
    }

    @Override
    public void read(CompoundTag tag, boolean clientPacket) {
        super.read(tag, clientPacket);
    }
}
