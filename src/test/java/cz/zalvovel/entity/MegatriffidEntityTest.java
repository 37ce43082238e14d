/*
 * Fights the Megatriffid boss in the shared test world: its boss bar, its melee and spit, its rage
 * threshold and its death drops. boss spawns it at the origin by command, and this file's own
 * player places a victim at an exact x and y with a chosen maximum health, so damage of 30 or more
 * can be measured without killing. Most checks tick the world once after a change, since the boss
 * updates its bar, rage and target on its tick. The world is emptied after each test.
 */
package cz.zalvovel.entity;

import static cz.zalvovel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.TestWorld;
import cz.zalvovel.registry.ModEntities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Megatriffid boss: its bar, its fight, its rage and its death. */
class MegatriffidEntityTest {
    private static final ServerLevel level = TestWorld.LEVEL;

    @AfterEach
    void clear() {
        TestWorld.clear();
    }

    /**
     * Spawned at BlockPos.ZERO, so the boss stands at x 0.5 and the x offsets below are measured
     * from there.
     */
    static MegatriffidEntity boss() {
        return ModEntities.MEGATRIFFID.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.COMMAND);
    }

    /**
     * Unlike TriffidEntityTest.player, x is used as given, without adding 0.5, and z is fixed at
     * 0.5.
     */
    static ServerPlayer player(double x, double y, float health) {
        ServerPlayer player = new ServerPlayer(level);
        // The base maximum is raised before setHealth, since health above the current maximum
        // would not hold.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
        player.setHealth(health);
        player.setPos(x, y, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    @Test
    void aPlayerInRangeSeesTheDarkBarWhichFollowsHealthAndLeavesWithThePlayer() throws Exception {
        MegatriffidEntity boss = boss();
        ServerPlayer player = player(200, 0, 20);
        // bossEvent is private, so reflection reads the bar the boss shows to players.
        Field field = MegatriffidEntity.class.getDeclaredField("bossEvent");
        field.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) field.get(boss);
        tick(1);
        // A player 200 blocks away is added to the bar by the next tick; moving it to 300 below
        // removes it.
        assertEquals(List.of(player), List.copyOf(bar.getPlayers()));
        assertTrue(bar.shouldDarkenScreen());
        boss.hurtServer(level, level.damageSources().mobAttack(player), 325);
        tick(1);
        // 325 of 1300 health taken leaves 975, and 975 / 1300 is the 0.75 the bar shows after one
        // tick.
        assertEquals(0.75F, bar.getProgress(), 1e-6);
        player.setPos(300, 0, 0.5);
        tick(1);
        assertTrue(bar.getPlayers().isEmpty());
    }

    @Test
    void itHitsANearPlayerWithPoisonAndBlindnessAndSpitsAtOneItCannotReach() {
        MegatriffidEntity boss = boss();
        ServerPlayer near = player(12, 0, 100);
        // Ticks until the first blow lands, up to 200 ticks.
        for (int t = 0; t < 200 && near.getHealth() == 100; t++) {
            tick(1);
        }
        // 100 − 70 is one hit of 30, the unenraged attack damage checked further down.
        assertEquals(70, near.getHealth(), 1e-3);
        assertEquals(1, near.getEffect(MobEffects.POISON).getAmplifier());
        assertTrue(near.getEffect(MobEffects.POISON).getDuration() >= 159);
        assertTrue(near.getEffect(MobEffects.BLINDNESS).getDuration() >= 99);

        near.discard();
        // Three blocks up and 14 along x, the player is out of melee reach, which makes the boss
        // spit instead.
        ServerPlayer above = player(boss.getX() + 14, 3, 100);
        List<Integer> fired = new ArrayList<>();
        TriffidSpitEntity spit = null;
        for (int t = 0; t < 200 && fired.size() < 2; t++) {
            tick(1);
            // A spit is new on exactly the tick whose tickCount is still 0, so each launch is
            // recorded once; spit keeps the last one found.
            for (TriffidSpitEntity launched : level.getEntitiesOfClass(TriffidSpitEntity.class, new AABB(-50, -9, -50, 50, 99, 50),
                    e -> e.tickCount == 0 && e.getOwner() == boss)) {
                fired.add(t);
                spit = launched;
            }
        }
        // The gap between the first two spits must fall from 40 to 60 ticks.
        assertTrue(fired.get(1) - fired.get(0) >= 40 && fired.get(1) - fired.get(0) <= 60, "spat at " + fired);
        // Moving the player onto the spit's path lets the next tick's hit be checked directly.
        above.setPos(spit.getX(), spit.getY() - 1, spit.getZ());
        tick(1);
        // A spit hit does 4 damage and gives poison I, amplifier 0, weaker than the melee's poison
        // II.
        assertEquals(96, above.getHealth(), 1e-3);
        assertEquals(0, above.getEffect(MobEffects.POISON).getAmplifier());
        assertFalse(spit.isAlive());
    }

    @Test
    void itIsEnragedOnlyBelowHalfHealth() {
        MegatriffidEntity boss = boss();
        // 649 and 649.5 lie below half of 1300, 650 sits exactly on it, and the final 1300 shows
        // rage ends once health is back up.
        for (float health : new float[] {649, 650, 649.5F, 1300}) {
            boss.setHealth(health);
            // The tick is needed because rage and its attributes are refreshed on the boss's tick,
            // not by setHealth.
            tick(1);
            boolean enraged = health < 650;
            assertEquals(enraged, boss.isEnraged());
            // Enraged speed and damage are 0.26 and 38 against 0.21 and 30 otherwise.
            assertEquals(enraged ? 0.26 : 0.21, boss.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
            assertEquals(enraged ? 38 : 30, boss.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        }
        assertFalse(boss.isEnraged());
    }

    @Test
    void itDropsItsLootAndIsWorthFiveHundredExperience() {
        MegatriffidEntity boss = boss();
        ServerPlayer killer = player(5, 0, 20);
        // 2000 exceeds the boss's 1300 health, so this one hit kills it and drops its loot at
        // once.
        boss.hurtServer(level, level.damageSources().mobAttack(killer), 2000);
        // Stacks are keyed by item path and merged with Integer::sum, so an item dropped in
        // several stacks counts once in total.
        Map<String, Integer> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-5, -5, -5, 5, 5, 5), e -> true)
                .stream().collect(Collectors.toMap(e -> BuiltInRegistries.ITEM.getKey(e.getItem().getItem()).getPath(),
                        e -> e.getItem().getCount(), Integer::sum));
        assertEquals(Map.of("megatriffid_heart", 1, "alpha_core", 2, "triffid_stinger", 4, "spore_pod", 3,
                "triffid_oil", 2), drops);
        assertEquals(500, boss.getExperienceReward(level, killer));
        tick(1);
        // One tick later the boss must be dead and no Megatriffid left near the origin.
        assertFalse(boss.isAlive() || level.getEntitiesOfClass(MegatriffidEntity.class, new AABB(-5, -5, -5, 5, 5, 5), e -> true).size() > 0);
    }
}
