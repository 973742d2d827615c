/*
 * Scales the stress capacity that a hand crank adds. After Create computes the base value, it
 * passes that value and the crank's effective pleasure to PleasureData.calculateEffectiveCapacity
 * and returns the result.
 */
package com.renrevik.tmsip.mixin;

import com.renrevik.tmsip.Config;
import com.renrevik.tmsip.IPleasureProvider;
import com.renrevik.tmsip.PleasureData;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.crank.HandCrankBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(KineticBlockEntity.class)
public class KineticBlockEntityMixin {

    @Inject(method = "calculateAddedStressCapacity", at = @At("RETURN"), cancellable = true, remap = false)
    private void tmsip$modifyStressCapacity(CallbackInfoReturnable<Float> cir) {
        KineticBlockEntity self = (KineticBlockEntity) (Object) this;

        // Other kinetic block entities keep Create's value unchanged.
        if (!(self instanceof HandCrankBlockEntity)) return;
        if (!AllBlocks.HAND_CRANK.has(self.m_58900_())) return;

        float baseCapacity = cir.getReturnValueF();
        // Effective pleasure is at the maximum during a climax spray, so the capacity is then
        // scaled as if pleasure were full.
        float pleasure = ((IPleasureProvider) self).tmsip$getEffectivePleasure();
        float maxPleasure = Config.MAX_PLEASURE.get().floatValue();

        float effective = PleasureData.calculateEffectiveCapacity(baseCapacity, pleasure, maxPleasure);
        cir.setReturnValue(effective);
    }
}
