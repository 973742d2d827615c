/*
 * Drives the mod through the Game host with the same typed commands its console accepts, building
 * a fresh game in a temporary folder before each test. Most checks read the server crank through
 * its IPleasureProvider view. Together the tests pin the gain per turn, idle decay, the climax
 * spray with its food cost and cooldown, stress capacity, save round trips, ratings, particle
 * registration, config validation and the goggle tooltip.
 */
package com.renrevik.tmsip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrevik.tmsip.PleasureData.Rating;
import com.renrevik.tmsip.particle.GeyserBaseParticle;
import com.renrevik.tmsip.particle.GeyserPlumeParticle;
import com.renrevik.tmsip.particle.GeyserPoofParticle;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the mod in the stand-in game, its mixins woven into the stand-in crank.
 */
class MachineSpiritTest {

    /**
     * JUnit gives each test its own folder, so a config written by one test never reaches another.
     */
    @TempDir
    Path dir;
    Game game;

    /**
     * Runs before every test, so each test starts with no config file written; load(String)
     * replaces this game.
     */
    @BeforeEach
    void load() throws Exception {
        game = new Game(dir);
    }

    /**
     * The config is written before the new game is built because it is read while the game loads.
     */
    private void load(String toml) throws Exception {
        Files.writeString(dir.resolve("config/tmsip-common.toml"), toml);
        game = new Game(dir);
    }

    /**
     * The cast only holds because the crank class is made to implement IPleasureProvider.
     */
    private IPleasureProvider spirit() {
        return (IPleasureProvider) game.crank(game.server);
    }

    private void run(String command, int times) {
        for (int i = 0; i < times; i++) {
            game.run(command);
        }
    }

    @Test
    void turningPleasesOnlyWithFreeHandsOnTheServer() {
        // A grip in the main hand, then a stick with the grip in the off hand: neither may please,
        // as the server check below shows.
        game.run("use create:extendo_grip");
        game.run("use minecraft:stick create:extendo_grip");
        // The crank block answers PASS to spectators before any turn.
        game.player.spectator = true;
        assertEquals("PASS", game.run("use"));
        game.player.spectator = false;
        // A turn on the client level alone must leave both copies at 0.
        game.use(game.client);
        assertEquals(0.0F, ((IPleasureProvider) game.crank(game.client)).tmsip$getPleasure());
        assertEquals(0.0F, spirit().tmsip$getPleasure());
        // With empty hands one server turn adds 2.5.
        game.run("use");
        assertEquals(2.5F, spirit().tmsip$getPleasure());
    }

    @Test
    void fullPleasureSpraysThenCostsFoodAndCoolsDown() {
        // 40 turns at 2.5 reach 100, which starts the spray.
        run("use", 40);
        assertTrue(spirit().tmsip$isInClimaxSpray());
        // During the spray the effective value reads 100 even with the stored value at 10.
        spirit().tmsip$setPleasure(10.0F);
        assertEquals(100.0F, spirit().tmsip$getEffectivePleasure());
        // After the 20 spray ticks the food level must be 14 and pleasure back at 0.
        game.run("tick 20");
        assertEquals(14, game.player.m_36324_().m_38702_());
        assertEquals(0.0F, spirit().tmsip$getPleasure());
        // 199 ticks into the cooldown turning still fails and adds nothing; one tick later it
        // succeeds, matching the default of 200 ticks.
        game.run("tick 199");
        assertEquals("FAIL", game.run("use"));
        assertEquals(0.0F, spirit().tmsip$getPleasure());
        game.run("tick");
        assertEquals("SUCCESS", game.run("use"));
        assertEquals(2.5F, spirit().tmsip$getPleasure());
    }

    @Test
    void sprayLastsLongerAfterLongerCranking() {
        for (int i = 0; i < 39; i++) {
            game.run("use");
            game.run("tick 5");
        }
        game.run("use");
        // 39 turns 5 ticks apart are 195 operated ticks: 20 + floor(195 x 0.05).
        assertEquals(29, spirit().tmsip$getClimaxSprayTicks());
    }

    @Test
    void idlePleasureDecays() {
        // 4 turns give 10; nothing is lost over 9 idle ticks, then 1.5 goes over the next 3.
        run("use", 4);
        game.run("tick 9");
        assertEquals(10.0F, spirit().tmsip$getPleasure());
        game.run("tick 3");
        assertEquals(8.5F, spirit().tmsip$getPleasure());
    }

    @Test
    void stressCapacityFollowsPleasureUpToTheCap() throws Exception {
        // Cases run in order on one crank: 12.5 gives 6 and 25 gives 10, rising 4 per 12.5 points,
        // so 50 would pass the cap of 11 and is held to it.
        load("[stress]\nmaxStressCapacity = 11.0\n");
        float[][] cases = {{12.5F, 6.0F}, {25.0F, 10.0F}, {50.0F, 11.0F}};
        for (float[] c : cases) {
            spirit().tmsip$setPleasure(c[0]);
            assertEquals(c[1], game.crank(game.server).calculateAddedStressCapacity());
        }
    }

    @Test
    void reloadKeepsTheSpiritsState() {
        // Checked at three points: idle after one turn, right after the 40th turn, and 30 ticks
        // later with the spray over.
        game.run("use");
        game.run("tick 5");
        // Arguments evaluate left to right, so reload writes and rebuilds both cranks first and
        // saved() then reads the rebuilt one; equal text means nothing was lost.
        assertEquals(game.run("reload"), saved());
        run("use", 39);
        assertEquals(game.run("reload"), saved());
        game.run("tick 30");
        // The food level still ends at 14 with reloads in between.
        assertEquals(14, game.player.m_36324_().m_38702_());
        assertEquals(game.run("reload"), saved());
    }

    private String saved() {
        CompoundTag tag = new CompoundTag();
        // false asks for the save form, the same flag reload passes.
        game.crank(game.server).write(tag, false);
        return tag.toString();
    }

    @Test
    void ratingIsEarnedAtItsThreshold() {
        // 25 of 100 is the first SLIGHTLY_PLEASED value; 24.9 stays UNPLEASED.
        assertEquals(Rating.UNPLEASED, PleasureData.getRating(24.9F, 100.0F));
        assertEquals(Rating.SLIGHTLY_PLEASED, PleasureData.getRating(25.0F, 100.0F));
        // With a max of 0 even 100 rates UNPLEASED.
        assertEquals(Rating.UNPLEASED, PleasureData.getRating(100.0F, 0.0F));
    }

    @Test
    void loadingRegistersTheParticleTypesAndProviders() {
        assertEquals("tmsip:geyser_plume", BuiltInRegistries.PARTICLE_TYPE.m_7981_(ModParticles.GEYSER_PLUME.get()).toString());
        // PROVIDERS is keyed by type, so each get() must return the object its provider was stored
        // under.
        assertInstanceOf(GeyserBaseParticle.Provider.class, ParticleEngine.PROVIDERS.get(ModParticles.GEYSER_BASE.get()));
        assertInstanceOf(GeyserPlumeParticle.Provider.class, ParticleEngine.PROVIDERS.get(ModParticles.GEYSER_PLUME.get()));
        assertInstanceOf(GeyserPoofParticle.Provider.class, ParticleEngine.PROVIDERS.get(ModParticles.GEYSER_POOF.get()));
    }

    @Test
    void configFileIsReadAndOutOfRangeValuesDefault() throws Exception {
        // maxPleasure 50 is kept, while climaxCooldownTicks 0 is rejected and the default 200
        // comes back.
        load("[pleasure]\nmaxPleasure = 50.0\n[climax]\nclimaxCooldownTicks = 0\n");
        assertEquals(50.0, Config.MAX_PLEASURE.get());
        assertEquals(200, Config.CLIMAX_COOLDOWN_TICKS.get());
    }

    @Test
    void climaxSpraysGeyserParticlesOnTheClient() {
        // 10 ticks in, all three kinds are alive; 50 ticks later all have been removed.
        run("use", 40);
        game.run("tick 10");
        assertEquals(Set.of(GeyserBaseParticle.class, GeyserPlumeParticle.class, GeyserPoofParticle.class),
                game.client.particles.stream().map(Object::getClass).collect(Collectors.toSet()));
        game.run("tick 50");
        assertTrue(game.client.particles.isEmpty());
    }

    @Test
    void gogglesShowTheRatingOrTheCooldown() {
        // The goggles read the client crank, so the 50 set on the server crank has to reach it.
        spirit().tmsip$setPleasure(50.0F);
        assertTrue(game.run("goggles").endsWith("\n Machine Spirit Slightly Pleased (50/100)"));
        CompoundTag tag = new CompoundTag();
        // place() rebuilds both cranks from this tag; 30 ticks at 20 per second show as 1.5s.
        tag.m_128405_("tmsip_cooldown_ticks", 30);
        game.place(tag);
        assertTrue(game.run("goggles").endsWith("\n Cooldown: 1.5s left"));
    }
}
