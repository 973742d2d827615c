// Stand-in of Create's AllBlocks.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.crank.HandCrankBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

public final class AllBlocks {

    /**
     * Built directly here, without going through Create's Registrate registration.
     */
    public static final BlockEntry<HandCrankBlock> HAND_CRANK = new BlockEntry<>(new HandCrankBlock());
}
