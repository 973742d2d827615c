// Stand-in of Create's HandCrankBlock.
package com.simibubi.create.content.kinetics.crank;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class HandCrankBlock extends Block {

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }
        if (level.m_7702_(pos) instanceof HandCrankBlockEntity crank) {
            // Create's crank also costs hunger and takes a backwards flag; this turn does neither.
            crank.turn();
        }
        return InteractionResult.SUCCESS;
    }
}
