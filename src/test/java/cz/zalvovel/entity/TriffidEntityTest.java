/*
 * Tests the plain triffid in the shared test world: its spawn variants and their stats, the
 * distance at which a dormant one wakes, how it sleeps again, its stings, and its feeding on bees
 * across a save and load. triffid spawns one at the origin and forces a variant, while add and
 * player place others on the x axis at 0.5 + distance, so every distance is exact along x. wakes
 * and reload let a test ask one question about a fresh triffid or a saved copy. The world is
 * emptied after each test.
 */
package cz.zalvovel.entity;

import static cz.zalvovel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.TestWorld;
import cz.zalvovel.entity.TriffidEntity.Variant;
import cz.zalvovel.registry.ModEntities;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A triffid's life in the stand-in world: spawn variants, waking, stinging and eating bees. */
class TriffidEntityTest {
    private static final ServerLevel level = TestWorld.LEVEL;

    @AfterEach
    void clear() {
        TestWorld.clear();
    }

    static TriffidEntity triffid(Variant variant) {
        // The spawn rolls a random variant; the forced one replaces it, so attributes are
        // recomputed and health refilled to the new maximum in that order.
        TriffidEntity triffid = ModEntities.TRIFFID.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        triffid.setVariant(variant);
        triffid.recomputeTriffidAttributes();
        triffid.setHealth(triffid.getMaxHealth());
        return triffid;
    }

    static <T extends Entity> T add(T entity, double distance) {
        // The triffid stands at x 0.5, z 0.5, so x = 0.5 + distance puts the entity exactly that
        // far along x.
        entity.setPos(0.5 + distance, 0, 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    static ServerPlayer player(double distance) {
        return add(new ServerPlayer(level), distance);
    }

    @Test
    void spawnRollsTheVariantAndItsStats() {
        Map<Variant, Integer> counts = new EnumMap<>(Variant.class);
        // 2000 spawns give a sample large enough for the share checks below; each is discarded so
        // the next starts alone.
        for (int i = 0; i < 2000; i++) {
            TriffidEntity triffid = ModEntities.TRIFFID.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
            counts.merge(triffid.getVariant(), 1, Integer::sum);
            // Per variant: health, attack damage, scale, movement speed.
            double[] stats = switch (triffid.getVariant()) {
                case ALPHA -> new double[] {48, 7, 1.5, 0.15};
                case YOUNG -> new double[] {14, 2, 0.6, 0.22};
                case ADULT -> new double[] {26, 4, 1.0, 0.18};
            };
            assertEquals(stats[0], triffid.getHealth(), 1e-6);
            assertEquals(stats[0], triffid.getMaxHealth(), 1e-6);
            assertEquals(stats[1], triffid.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
            assertEquals(stats[2], triffid.getScale(), 1e-6);
            assertEquals(stats[3], triffid.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
            triffid.discard();
        }
        // Expected shares are 10%, 30% and 60% of 2000, within 50, 80 and 90.
        assertEquals(200, counts.get(Variant.ALPHA), 50);
        assertEquals(600, counts.get(Variant.YOUNG), 80);
        assertEquals(1200, counts.get(Variant.ADULT), 90);
    }

    /** Whether a dormant triffid of the variant wakes on its next scan with a player this far away. */
    static boolean wakes(Variant variant, double distance, Consumer<ServerPlayer> setup) {
        TriffidEntity triffid = triffid(variant);
        ServerPlayer player = player(distance);
        setup.accept(player);
        // Ten ticks give the triffid time for a wake scan; both are discarded so the next call
        // starts empty, and the flag is read afterwards.
        tick(10);
        triffid.discard();
        player.discard();
        return triffid.isAwake();
    }

    @Test
    void aPlayerInsideTheWakeRadiusWakesIt() {
        // An adult wakes within 7 blocks of a standing player; sprinting raises that to 12 and
        // sneaking lowers it to 4.
        assertTrue(wakes(Variant.ADULT, 6.9, p -> {}));
        assertFalse(wakes(Variant.ADULT, 7.1, p -> {}));
        assertTrue(wakes(Variant.ADULT, 11.9, p -> p.setSprinting(true)));
        // Falling alone does not reach 12.1, but at 11.9 falling wakes it even while sneaking, so
        // falling outweighs the sneak radius.
        assertFalse(wakes(Variant.ADULT, 12.1, p -> p.fallDistance = 1.0));
        assertTrue(wakes(Variant.ADULT, 11.9, p -> { p.fallDistance = 1.0; p.setShiftKeyDown(true); }));
        assertTrue(wakes(Variant.ADULT, 3.9, p -> p.setShiftKeyDown(true)));
        assertFalse(wakes(Variant.ADULT, 4.1, p -> p.setShiftKeyDown(true)));
        // Light 8 at the player's block wakes it at 8.9 while light 7 does not.
        assertTrue(wakes(Variant.ADULT, 8.9, p -> level.setLightLevel(p.blockPosition(), 8)));
        assertFalse(wakes(Variant.ADULT, 8.9, p -> level.setLightLevel(p.blockPosition(), 7)));
        // A young triffid's radius falls from 4.1 to 4.3; a spectator at 1.0 never wakes it.
        assertTrue(wakes(Variant.YOUNG, 4.1, p -> {}));
        assertFalse(wakes(Variant.YOUNG, 4.3, p -> {}));
        assertFalse(wakes(Variant.ADULT, 1.0, p -> p.setGameMode(GameType.SPECTATOR)));
    }

    @Test
    void dockedOrTamedNeverWakesAndAnAwakeOneSleepsAfterTheLinger() {
        TriffidEntity docked = triffid(Variant.ADULT);
        docked.setTriffidDocked(true);
        TriffidEntity tamed = triffid(Variant.ADULT);
        tamed.setTriffidTamed(true);
        // A sprinting player 2 blocks away would wake a wild adult; neither the docked nor the
        // tamed one wakes within 20 ticks.
        player(2.0).setSprinting(true);
        tick(20);
        assertFalse(docked.isAwake());
        assertFalse(tamed.isAwake());

        TriffidEntity lingering = triffid(Variant.ADULT);
        // Set far from every player so nothing keeps it awake; it stays awake through 300 ticks
        // and sleeps on the 301st.
        lingering.setPos(100.5, 0, 0.5);
        lingering.setAwake(true);
        tick(300);
        assertTrue(lingering.isAwake());
        tick(1);
        assertFalse(lingering.isAwake());
    }

    @Test
    void anAwakeTriffidHuntsAndStingsWithRisingEffectsThatStopAtIII() {
        TriffidEntity triffid = triffid(Variant.ADULT);
        // At 6.0 the player is inside the adult's wake radius of 7.
        ServerPlayer player = player(6.0);
        int[] amplifiers = new int[4];
        int stings = 0;
        for (int t = 0; t < 200 && stings < 4; t++) {
            float health = player.getHealth();
            tick(1);
            if (player.getHealth() < health) {
                // Each sting does 4 damage and renews poison for at least 99 ticks with blindness
                // of the same level.
                assertEquals(4.0F, health - player.getHealth(), 1e-6);
                assertTrue(player.getEffect(MobEffects.POISON).getDuration() >= 99);
                assertEquals(player.getEffect(MobEffects.POISON).getAmplifier(), player.getEffect(MobEffects.BLINDNESS).getAmplifier());
                amplifiers[stings++] = player.getEffect(MobEffects.POISON).getAmplifier();
            }
        }
        assertSame(player, triffid.getTarget());
        // Within sting range, plus the last sting's knockback of 0.4.
        assertTrue(triffid.distanceTo(player) <= 4.9 && triffid.getX() > 0.5);
        assertEquals(4, stings);
        // Amplifiers 0, 1, 2, 2: each sting raises the level until it stops at III.
        assertEquals(0, amplifiers[0]);
        assertEquals(1, amplifiers[1]);
        assertEquals(2, amplifiers[2]);
        assertEquals(2, amplifiers[3]);
    }

    @Test
    void itStingsOnlyWhileAwakeAndRetaliatesAgainstZombies() {
        TriffidEntity triffid = triffid(Variant.ADULT);
        // Sneaking at 4.4 is outside the 4-block sneak radius.
        ServerPlayer sneaking = player(4.4);
        sneaking.setShiftKeyDown(true);
        ServerPlayer creative = player(-4.2);
        creative.setShiftKeyDown(true);
        creative.setGameMode(GameType.CREATIVE);
        // The triffid's own hit on a creative player leaves it at 20 and does not wake it.
        creative.hurtServer(level, level.damageSources().mobAttack(triffid), 4.0F);
        tick(100);
        assertFalse(triffid.isAwake());
        assertEquals(20.0F, sneaking.getHealth());
        assertEquals(20.0F, creative.getHealth());

        Zombie zombie = add(EntityType.ZOMBIE.create(level, EntitySpawnReason.NATURAL), 3.0);
        triffid.setAwake(true);
        // Once hurt by the zombie it targets the zombie on the next tick and damages it within 40
        // more.
        triffid.hurtServer(level, level.damageSources().mobAttack(zombie), 1.0F);
        tick(1);
        assertSame(zombie, triffid.getTarget());
        tick(40);
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
        assertEquals(20.0F, creative.getHealth());
    }

    /**
     * The copy is created but never added to the level, so ticking does not affect it.
     */
    static TriffidEntity reload(TriffidEntity triffid) {
        TagValueOutput saved = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
        triffid.saveWithoutId(saved);
        TriffidEntity loaded = ModEntities.TRIFFID.get().create(level, EntitySpawnReason.NATURAL);
        loaded.load(TagValueInput.create(ProblemReporter.DISCARDING, null, saved.buildResult()));
        return loaded;
    }

    @Test
    void itEatsBeesAndGrowsOnTheFifthAndSavingKeepsItsState() {
        TriffidEntity triffid = triffid(Variant.ALPHA);
        for (int eaten = 0; eaten < 5; eaten++) {
            // Each bee spawns 2 blocks along +x and gets up to 2000 ticks to be eaten.
            Bee bee = add(EntityType.BEE.create(level, EntitySpawnReason.NATURAL), 2.0);
            for (int t = 0; t < 2000 && bee.isAlive(); t++) {
                tick(1);
            }
            assertFalse(bee.isAlive());
            // A head yaw of −90 means it turned toward +x, where the bee was.
            assertEquals(-90.0F, triffid.yHeadRot, 1.0F);
            assertEquals(eaten == 4, triffid.isBeeFed());
            if (eaten == 3) {
                // After four bees, a saved and loaded copy keeps the alpha variant and 48 health,
                // and one more bee makes it fed, so the count of bees eaten is saved.
                TriffidEntity loaded = reload(triffid);
                assertEquals(Variant.ALPHA, loaded.getVariant());
                assertEquals(48.0F, loaded.getMaxHealth());
                loaded.onBeeEaten();
                assertTrue(loaded.isBeeFed());
            }
        }
        assertTrue(reload(triffid).isBeeFed());
        // The fifth bee raises the alpha from 48 to 56 health, filled, attack 8 from 7, scale 1.65
        // from 1.5, with regeneration II.
        assertEquals(56.0F, triffid.getMaxHealth());
        assertEquals(56.0F, triffid.getHealth());
        assertEquals(8.0, triffid.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(1.65F, triffid.getScale(), 1e-6);
        assertEquals(1, triffid.getEffect(MobEffects.REGENERATION).getAmplifier());
    }
}
