/*
 * Hooks the hand crank's use. At HEAD, a crank on cooldown returns FAIL and so cancels Create's
 * use. At RETURN, on the server and only after a SUCCESS, pleasure is added unless either hand
 * holds a blacklisted item. The same path opens a 10-tick real-player window and starts a climax
 * spray, credited to the player, once the rating reaches ECSTASY. Players for whom m_5833_ is true
 * are ignored in both hooks.
 */
package com.renrevik.tmsip.mixin;

import com.renrevik.tmsip.Config;
import com.renrevik.tmsip.IPleasureProvider;
import com.renrevik.tmsip.PleasureData;
import com.simibubi.create.content.kinetics.crank.HandCrankBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HandCrankBlock.class)
public class HandCrankBlockMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void tmsip$onUse(BlockState state, Level level, BlockPos pos, Player player,
                             InteractionHand hand, BlockHitResult hitResult,
                             CallbackInfoReturnable<InteractionResult> cir) {
        if (player.m_5833_()) return;
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof IPleasureProvider provider)) return;

        // Setting the return value cancels the use, so the crank does not turn during a cooldown.
        if (provider.tmsip$isOnCooldown()) {
            cir.setReturnValue(InteractionResult.FAIL);
        }
    }

    @Inject(method = "use", at = @At("RETURN"))
    private void tmsip$onUseReturn(BlockState state, Level level, BlockPos pos, Player player,
                                   InteractionHand hand, BlockHitResult hitResult,
                                   CallbackInfoReturnable<InteractionResult> cir) {
        if (player.m_5833_()) return;
        // Only a use that succeeded earns pleasure. This includes the FAIL from the HEAD hook,
        // which is filtered out here.
        if (cir.getReturnValue() != InteractionResult.SUCCESS) return;
        if (level.f_46443_) return;

        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof IPleasureProvider provider)) return;

        ItemStack stack = player.m_21205_();
        ItemStack offStack = player.m_21206_();

        // An item in either hand whose registry id string matches an entry ends the hook, with no
        // gain and no window.
        List<? extends String> blacklist = Config.PLEASURE_TRIGGER_BLACKLIST.get();
        if (!stack.m_41619_() && blacklist.contains(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString())) {
            return;
        }
        if (!offStack.m_41619_() && blacklist.contains(BuiltInRegistries.f_257033_.m_7981_(offStack.m_41720_()).toString())) {
            return;
        }

        provider.tmsip$addPleasure(Config.PLEASURE_GAIN_PER_TURN.get().floatValue());
        // A 10-tick window lets the tick logic count up to 10 operated ticks for this use.
        provider.tmsip$setRealPlayerWindow(10);

        float pleasure = provider.tmsip$getPleasure();
        float maxPleasure = Config.MAX_PLEASURE.get().floatValue();

        PleasureData.Rating rating = PleasureData.getRating(pleasure, maxPleasure);
        // The spray check stops repeated uses at the top rating from restarting the spray and
        // resetting its length.
        if (rating == PleasureData.Rating.ECSTASY && !provider.tmsip$isInClimaxSpray()) {
            provider.tmsip$startClimaxSpray(player.m_20148_());
        }
    }
}
