/*
 * Gives each hand crank block entity a pleasure state: a level clamped to [0, max], a cooldown, a
 * climax spray countdown, a count of operated ticks, the triggering player and a short real-player
 * window. HandCrankBlockMixin drives it on each use through addPleasure, setRealPlayerWindow and
 * startClimaxSpray. The tick injection then runs the spray, counts down the cooldown, counts
 * operated ticks and applies decay. Server-side changes call updateGeneratedRotation and
 * notifyUpdate. The write and read injections keep the state in NBT.
 */
package com.renrevik.tmsip.mixin;

import com.renrevik.tmsip.Config;
import com.renrevik.tmsip.IPleasureProvider;
import com.renrevik.tmsip.ModParticles;
import com.renrevik.tmsip.PleasureData;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.content.kinetics.crank.HandCrankBlockEntity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HandCrankBlockEntity.class)
public abstract class HandCrankBlockEntityMixin extends GeneratingKineticBlockEntity implements IPleasureProvider {

    @Unique
    private float tmsip$pleasure;
    @Unique
    private int tmsip$cooldownTicks;
    /**
     * Ticks turned by a real player since the last spray. They lengthen the next spray and are
     * reset when it starts.
     */
    @Unique
    private int tmsip$operatedPleasureTicks;
    @Unique
    private int tmsip$climaxSprayTicks;
    /**
     * The UUID is kept as a string so that write can store it directly. It is null when no spray
     * is pending.
     */
    @Unique
    private String tmsip$triggeringPlayerUuid;
    /**
     * Ticks left in which crank use still counts as operated. Each use opens the window, and each
     * counted tick uses one up.
     */
    @Unique
    private int tmsip$realPlayerWindow;

    /**
     * Shadowed from Create's block entity. The tick logic treats a value above zero as the crank
     * being turned.
     */
    @Shadow
    public int inUse;

    public HandCrankBlockEntityMixin(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
        super(typeIn, pos, state);
    }

    @Override
    public float tmsip$getPleasure() {
        return tmsip$pleasure;
    }

    @Override
    public void tmsip$setPleasure(float pleasure) {
        // Clamps to [0, MAX_PLEASURE]. With a max of 100, 130 becomes 100 and -5 becomes 0. The
        // early return skips the refresh when nothing changes, for example when decay would push
        // an already-zero level below zero.
        float clamped = Math.max(0, Math.min(pleasure, Config.MAX_PLEASURE.get().floatValue()));
        if (this.tmsip$pleasure == clamped) return;
        this.tmsip$pleasure = clamped;
        tmsip$refreshPleasureState();
    }

    @Override
    public void tmsip$addPleasure(float amount) {
        // Goes through the setter so that clamping and the refresh always apply.
        tmsip$setPleasure(this.tmsip$pleasure + amount);
    }

    @Override
    public boolean tmsip$isOnCooldown() {
        return this.tmsip$cooldownTicks > 0;
    }

    @Override
    public int tmsip$getCooldownTicks() {
        return this.tmsip$cooldownTicks;
    }

    @Override
    public void tmsip$setRealPlayerWindow(int ticks) {
        // Negative values become 0.
        this.tmsip$realPlayerWindow = Math.max(0, ticks);
    }

    @Override
    public void tmsip$startClimaxSpray(UUID playerUuid) {
        int baseSprayTicks = Config.CLIMAX_BASE_SPRAY_TICKS.get();
        double ticksPerOperatedTick = Config.CLIMAX_SPRAY_TICKS_PER_OPERATED_TICK.get();
        // The spray length is the base plus the operated ticks times the rate. For example, a base
        // of 40, a rate of 0.5 and 30 operated ticks give 40 + 15 = 55. Math.max keeps it at least
        // 1, so a spray always starts even if the config sum is zero or less.
        int dynamicSprayTicks = (int) Math.floor(this.tmsip$operatedPleasureTicks * ticksPerOperatedTick);
        this.tmsip$climaxSprayTicks = Math.max(1, baseSprayTicks + dynamicSprayTicks);
        this.tmsip$operatedPleasureTicks = 0;
        this.tmsip$triggeringPlayerUuid = playerUuid.toString();
        this.tmsip$realPlayerWindow = 0;
        tmsip$refreshPleasureState();
    }

    @Override
    public boolean tmsip$isInClimaxSpray() {
        return this.tmsip$climaxSprayTicks > 0;
    }

    @Override
    public float tmsip$getEffectivePleasure() {
        // During a spray this reports the maximum, whatever level is stored, so the rating and
        // stress capacity stay at the top.
        if (this.tmsip$climaxSprayTicks > 0) {
            return Config.MAX_PLEASURE.get().floatValue();
        }
        return this.tmsip$pleasure;
    }

    @Override
    public int tmsip$getClimaxSprayTicks() {
        return this.tmsip$climaxSprayTicks;
    }

    @Unique
    private void tmsip$finishClimaxSpray() {
        // Hunger is charged only on a ServerLevel, with a stored UUID, when the lookup finds a
        // player. Food is floored at zero, so 6 food with a cost of 8 leaves 0.
        if (this.tmsip$triggeringPlayerUuid != null && this.m_58904_() instanceof ServerLevel level) {
            Player player = level.m_46003_(UUID.fromString(this.tmsip$triggeringPlayerUuid));
            if (player != null) {
                int hungerCost = Config.CLIMAX_HUNGER_COST_FOOD_POINTS.get();
                if (hungerCost > 0) {
                    player.m_36324_().m_38705_(Math.max(0, player.m_36324_().m_38702_() - hungerCost));
                }
            }
        }

        this.tmsip$pleasure = 0.0f;
        this.tmsip$realPlayerWindow = 0;
        this.tmsip$climaxSprayTicks = 0;
        this.tmsip$triggeringPlayerUuid = null;
        // After the reset, the cooldown starts from config and blocks crank use until it reaches
        // zero.
        this.tmsip$cooldownTicks = Config.CLIMAX_COOLDOWN_TICKS.get();
        tmsip$refreshPleasureState();
    }

    @Inject(method = "tick", at = @At("TAIL"), remap = false)
    private void tmsip$onTick(CallbackInfo ci) {
        if (!AllBlocks.HAND_CRANK.has(this.m_58900_())) return;

        Level level = this.m_58904_();
        if (level == null) return;

        // Handle climax spray phase (overrides everything, even cooldown tick-down)
        if (this.tmsip$climaxSprayTicks > 0) {
            this.tmsip$climaxSprayTicks--;
            if (level.f_46443_) {
                float maxPleasure = Config.MAX_PLEASURE.get().floatValue();
                spawnBurstSmoke(level, this.m_58899_(), maxPleasure);
            }
            if (this.tmsip$climaxSprayTicks <= 0 && !level.f_46443_) {
                tmsip$finishClimaxSpray();
            }
            return;
        }

        if (this.tmsip$cooldownTicks > 0) {
            this.tmsip$cooldownTicks--;
            // When the cooldown ends, the server refreshes so that the generated rotation and the
            // client copy see that it has ended.
            if (this.tmsip$cooldownTicks <= 0) {
                this.tmsip$cooldownTicks = 0;
                if (!level.f_46443_) {
                    tmsip$refreshPleasureState();
                }
            }
        }

        // Count operated ticks while a real player has recently turned the crank
        if (this.inUse > 0 && this.tmsip$realPlayerWindow > 0 && this.tmsip$cooldownTicks <= 0 && this.tmsip$pleasure > 0) {
            this.tmsip$operatedPleasureTicks++;
            this.tmsip$realPlayerWindow--;
        } else if (this.inUse <= 0) {
            this.tmsip$realPlayerWindow = 0;
        }

        // Decay applies only while the crank is idle and not cooling down. It goes through
        // setPleasure, so it stops at 0.
        if (this.inUse <= 0 && this.tmsip$pleasure > 0 && this.tmsip$cooldownTicks <= 0) {
            float decay = Config.PLEASURE_DECAY_PER_TICK.get().floatValue();
            tmsip$setPleasure(this.tmsip$pleasure - decay);
        }
    }

    @Unique
    private void spawnBurstSmoke(Level level, BlockPos pos, float maxPleasure) {
        RandomSource random = level.f_46441_;
        // The height is computed at full pleasure, because a spray always counts as maximum.
        float smokeHeight = PleasureData.calculateSmokeHeight(maxPleasure, maxPleasure);

        double cx = pos.m_123341_() + 0.5;
        double cz = pos.m_123343_() + 0.5;
        double baseY = pos.m_123342_() + 0.5;

        // Four tries per tick, each going ahead with about a 40% chance. Each spawns one base, one
        // plume and one poof particle.
        for (int i = 0; i < 4; i++) {
            if (random.m_188501_() > 0.4f) continue;

            level.m_7106_(ModParticles.GEYSER_BASE.get(),
                    cx + (random.m_188500_() - 0.5) * 0.6,
                    baseY + random.m_188500_() * 0.3,
                    cz + (random.m_188500_() - 0.5) * 0.6,
                    (random.m_188500_() - 0.5) * 0.02,
                    0.02 + random.m_188500_() * 0.04,
                    (random.m_188500_() - 0.5) * 0.02);

            // The plume starts up to half of smokeHeight above the base.
            double dist = smokeHeight * random.m_188500_();
            level.m_7106_(ModParticles.GEYSER_PLUME.get(),
                    cx + (random.m_188500_() - 0.5) * 0.3,
                    baseY + 0.2 + dist * 0.5,
                    cz + (random.m_188500_() - 0.5) * 0.3,
                    0.0,
                    0.05 + random.m_188500_() * 0.1,
                    0.0);

            level.m_7106_(ModParticles.GEYSER_POOF.get(),
                    cx + (random.m_188500_() - 0.5) * 0.8,
                    baseY + random.m_188500_() * 0.5,
                    cz + (random.m_188500_() - 0.5) * 0.8,
                    (random.m_188500_() - 0.5) * 0.05,
                    0.03 + random.m_188500_() * 0.05,
                    (random.m_188500_() - 0.5) * 0.05);
        }
    }

    @Unique
    private void tmsip$refreshPleasureState() {
        Level level = this.m_58904_();
        // The refresh runs only on the server with a loaded level. Client-side calls do nothing.
        if (level == null || level.f_46443_) return;

        this.updateGeneratedRotation();
        this.notifyUpdate();
    }

    @Inject(method = "write", at = @At("HEAD"), remap = false)
    private void tmsip$onWrite(CompoundTag tag, boolean clientPacket, CallbackInfo ci) {
        // Injected at HEAD, so these keys are added before Create writes its own data. The player
        // key is left out when no spray is pending.
        tag.m_128350_("tmsip_pleasure", this.tmsip$pleasure);
        tag.m_128405_("tmsip_cooldown_ticks", this.tmsip$cooldownTicks);
        tag.m_128405_("tmsip_climax_spray_ticks", this.tmsip$climaxSprayTicks);
        tag.m_128405_("tmsip_operated_pleasure_ticks", this.tmsip$operatedPleasureTicks);
        if (this.tmsip$triggeringPlayerUuid != null) {
            tag.m_128359_("tmsip_triggering_player", this.tmsip$triggeringPlayerUuid);
        }
    }

    @Inject(method = "read", at = @At("HEAD"), remap = false)
    private void tmsip$onRead(CompoundTag tag, boolean clientPacket, CallbackInfo ci) {
        // Each field is overwritten only when its key is present. A missing key leaves the current
        // value as it was. The real-player window is not stored.
        if (tag.m_128441_("tmsip_pleasure")) {
            this.tmsip$pleasure = tag.m_128457_("tmsip_pleasure");
        }
        if (tag.m_128441_("tmsip_cooldown_ticks")) {
            this.tmsip$cooldownTicks = tag.m_128451_("tmsip_cooldown_ticks");
        }
        if (tag.m_128441_("tmsip_climax_spray_ticks")) {
            this.tmsip$climaxSprayTicks = tag.m_128451_("tmsip_climax_spray_ticks");
        }
        if (tag.m_128441_("tmsip_operated_pleasure_ticks")) {
            this.tmsip$operatedPleasureTicks = tag.m_128451_("tmsip_operated_pleasure_ticks");
        }
        if (tag.m_128441_("tmsip_triggering_player")) {
            this.tmsip$triggeringPlayerUuid = tag.m_128461_("tmsip_triggering_player");
        }
    }
}
