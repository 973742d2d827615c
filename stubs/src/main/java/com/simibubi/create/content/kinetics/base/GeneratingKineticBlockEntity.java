// Stand-in of Create's GeneratingKineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends KineticBlockEntity {

    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void updateGeneratedRotation() {
        // No kinetic network here to hand the recomputed capacity to.
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // Plain text line; Create's goggle tooltip adds its own formatted stress lines.
        tooltip.add(Component.m_237113_("Stress capacity: " + calculateAddedStressCapacity()));
        return true;
    }
}
