/*
 * Declares the per-object pleasure state that an implementer keeps: a pleasure level with its
 * effective value, a cooldown countdown, a real-player window, and a climax spray tied to a
 * player's UUID.
 */
package com.renrevik.tmsip;

import java.util.UUID;

public interface IPleasureProvider {

    float tmsip$getPleasure();

    void tmsip$setPleasure(float pleasure);

    void tmsip$addPleasure(float amount);

    boolean tmsip$isOnCooldown();

    int tmsip$getCooldownTicks();

    void tmsip$setRealPlayerWindow(int ticks);

    void tmsip$startClimaxSpray(UUID playerId);

    boolean tmsip$isInClimaxSpray();

    float tmsip$getEffectivePleasure();

    int tmsip$getClimaxSprayTicks();
}
