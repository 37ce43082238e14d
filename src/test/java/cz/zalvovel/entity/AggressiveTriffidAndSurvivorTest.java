/*
 * Runs the aggressive triffid and the two survivor factions in the shared overworld, ticking every
 * level until the first damage lands. The aggressive triffid must target and poison a sneaking
 * player while a plain adult triffid beside it stays dormant. A survivor must hurt only a survivor
 * of the other faction.
 */
package cz.zalvovel.entity;

import static cz.zalvovel.TestWorld.tick;
import static cz.zalvovel.entity.TriffidEntityTest.add;
import static cz.zalvovel.entity.TriffidEntityTest.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cz.zalvovel.TestWorld;
import cz.zalvovel.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The aggressive triffid and the survivor factions in the stand-in world. */
class AggressiveTriffidAndSurvivorTest {
    private static final ServerLevel level = TestWorld.LEVEL;

    /**
     * Discards every overworld entity and ticks once, so that the next test starts with an empty
     * world.
     */
    @AfterEach
    void clear() {
        TestWorld.clear();
    }

    @Test
    void aFreshAggressiveTriffidStingsAPlayerAPlainOneWouldNotWakeFor() {
        AggressiveTriffidEntity aggressive = ModEntities.AGGRESSIVE_TRIFFID.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        TriffidEntity plain = TriffidEntityTest.triffid(TriffidEntity.Variant.ADULT);
        plain.setPos(16.5, 0, 0.5);
        ServerPlayer player = player(8.0);
        player.setShiftKeyDown(true);
        // Stops at the first tick the player loses health, or after 400 ticks if no damage lands.
        for (int t = 0; t < 400 && player.getHealth() == 20.0F; t++) {
            tick(1);
        }
        assertSame(player, aggressive.getTarget());
        assertNotNull(player.getEffect(MobEffects.POISON));
        // The plain triffid stays dormant, while the aggressive type is awake at all times.
        assertFalse(plain.isAwake());
    }

    static SurvivorFactionEntity survivor(EntityType<SurvivorFactionEntity> type, double distance) {
        return add(type.create(level, EntitySpawnReason.NATURAL), distance);
    }

    @Test
    void aSurvivorAttacksTheOtherFactionOnly() {
        EntityType<SurvivorFactionEntity> a = ModEntities.SURVIVOR_FACTION_A.get();
        SurvivorFactionEntity attacker = survivor(a, 0.0);
        SurvivorFactionEntity enemy = survivor(ModEntities.SURVIVOR_FACTION_B.get(), 3.0);
        SurvivorFactionEntity friend = survivor(a, 100.0);
        // A same-faction pair far from the first pair shows whether same-faction survivors ever
        // pick each other as targets.
        SurvivorFactionEntity other = survivor(a, 103.0);
        for (int t = 0; t < 400 && enemy.getHealth() == 20.0F; t++) {
            tick(1);
        }
        assertSame(enemy, attacker.getTarget());
        // One hit: the enemy's 20 maximum health minus the 3 attack damage in createAttributes
        // gives 17.
        assertEquals(17.0F, enemy.getHealth());
        assertNull(friend.getTarget());
        assertNull(other.getTarget());
        // Both members of the same-faction pair are still at their full 20, so neither was hit.
        assertEquals(40.0F, friend.getHealth() + other.getHealth());
    }
}
