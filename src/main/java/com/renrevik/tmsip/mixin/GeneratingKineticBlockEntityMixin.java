/*
 * Adds pleasure lines to the engineer's goggle tooltip of a generating kinetic block entity, but
 * only when it is a hand crank. It reads the crank's state through IPleasureProvider, which
 * HandCrankBlockEntityMixin implements. It adds a header line, then either the remaining cooldown
 * in seconds or a rating with the current and maximum pleasure. It is injected at RETURN, so these
 * lines come after Create's own tooltip, and the boolean result is left as it was.
 */
package com.renrevik.tmsip.mixin;

import com.renrevik.tmsip.Config;
import com.renrevik.tmsip.IPleasureProvider;
import com.renrevik.tmsip.PleasureData;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.content.kinetics.crank.HandCrankBlockEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GeneratingKineticBlockEntity.class)
public class GeneratingKineticBlockEntityMixin {

    @Inject(method = "addToGoggleTooltip", at = @At("RETURN"), remap = false)
    private void tmsip$appendPleasureTooltip(List<Component> tooltip, boolean isPlayerSneaking,
                                             CallbackInfoReturnable<Boolean> cir) {
        GeneratingKineticBlockEntity self = (GeneratingKineticBlockEntity) (Object) this;
        // Both checks must pass before the cast below. Only hand crank block entities carry the
        // IPleasureProvider methods.
        if (!(self instanceof HandCrankBlockEntity)) return;
        if (!AllBlocks.HAND_CRANK.has(self.m_58900_())) return;

        IPleasureProvider provider = (IPleasureProvider) self;
        // Effective pleasure reports the configured maximum while a climax spray runs, so the
        // tooltip shows the top rating during the spray.
        float effectivePleasure = provider.tmsip$getEffectivePleasure();
        float maxPleasure = Config.MAX_PLEASURE.get().floatValue();

        tooltip.add(Component.m_237115_("tmsip.goggles.pleasure")
                .m_130940_(ChatFormatting.GRAY));

        if (provider.tmsip$isOnCooldown()) {
            // Converts ticks to seconds at 20 ticks per second. For example, 50 remaining ticks
            // give 2.5, shown as "2.5".
            float seconds = provider.tmsip$getCooldownTicks() / 20f;
            String duration = String.format("%.1f", seconds);
            tooltip.add(Component.m_237113_(" ")
                    .m_7220_(Component.m_237110_("tmsip.goggles.cooldown_duration", duration)
                            .m_130940_(ChatFormatting.DARK_RED)));
        } else {
            // The rating comes from the effective value. The "%.0f" format rounds, so 42.6 of a
            // 100 maximum shows as "(43/100)".
            PleasureData.Rating rating = PleasureData.getRating(effectivePleasure, maxPleasure);
            tooltip.add(Component.m_237113_(" ")
                    .m_7220_(rating.toComponent().m_6881_()
                            .m_130940_(rating.getColor()))
                    .m_7220_(Component.m_237113_(" (" + String.format("%.0f", effectivePleasure) + "/" + String.format("%.0f", maxPleasure) + ")")
                            .m_130940_(ChatFormatting.DARK_GRAY)));
        }
    }
}
