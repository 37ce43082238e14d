/*
 * Drives the buried triffid and the giant triffid through the shared test world, one scenario per
 * test. Mobs are spawned at the block origin, victims are set along the x axis with the triffid
 * test's helpers, and the world is advanced tick by tick. hits records the ticks on which a pinned
 * victim loses a fixed amount, so tests can measure intervals between blows. The tests count every
 * entity of a class, so they rely on clear emptying the world after each one.
 */
package cz.zalvovel.entity;

import static cz.zalvovel.TestWorld.tick;
import static cz.zalvovel.entity.TriffidEntityTest.add;
import static cz.zalvovel.entity.TriffidEntityTest.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.TestWorld;
import cz.zalvovel.registry.ModEntities;
import cz.zalvovel.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The buried triffid and the giant triffid in the stand-in world. */
class BuriedAndGiantTriffidTest {
    /**
     * Shared with the other entity tests; one level whose contents persist until TestWorld.clear.
     */
    private static final ServerLevel level = TestWorld.LEVEL;

    /**
     * Without this, drops and mobs from one test would change the counts and lists another test
     * reads.
     */
    @AfterEach
    void clear() {
        TestWorld.clear();
    }

    /**
     * Spawning at BlockPos.ZERO puts the mob at (0.5, 0, 0.5), the position the buried triffid
     * test checks.
     */
    static <T extends LivingEntity> T spawn(EntityType<T> type) {
        return type.spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
    }

    /** The ticks on which the victim, kept where it stands, lost the damage, until there are count of them. */
    static List<Integer> hits(LivingEntity victim, int count, float damage) {
        // The start position is captured once so every tick can undo knockback and keep the victim
        // at the same distance.
        Vec3 at = victim.position();
        List<Integer> hits = new ArrayList<>();
        // Stops after 400 ticks or once count hits are found; a caller that needs a hit must check
        // the list's size.
        for (int t = 0; t < 400 && hits.size() < count; t++) {
            // Restored before each tick, since a blow's knockback would otherwise push the victim
            // out of reach.
            victim.setPos(at.x, at.y, at.z);
            float health = victim.getHealth();
            tick(1);
            if (victim.getHealth() < health) {
                // Each loss must equal damage within 1e-4, so a hit of another size fails the test
                // instead of being counted.
                assertEquals(damage, health - victim.getHealth(), 1e-4);
                // Stores the loop index, so the first hit on the first tick is 0, which gives the
                // list 0, 25, 50 for a 25-tick sting.
                hits.add(t);
            }
        }
        return hits;
    }

    @Test
    void theBuriedTriffidStingsOnePlayerInReachEvery25TicksAndNeverMoves() {
        BuriedTriffidEntity buried = spawn(ModEntities.BURIED_TRIFFID.get());
        // player puts each victim at x = 0.5 + distance: this one at 1.5, the creative one at 0.7,
        // the far one at -1.5.
        ServerPlayer player = player(1.0);
        ServerPlayer creative = player(0.2);
        creative.setGameMode(GameType.CREATIVE);
        ServerPlayer far = player(-2.0);
        // Hurting the triffid first checks that being attacked neither moves it nor makes it sting
        // anyone but the player.
        buried.hurtServer(level, level.damageSources().mobAttack(player), 1.0F);
        assertEquals(List.of(0, 25, 50), hits(player, 3, 6.0F));
        // The poison left on the tick the third sting lands.
        assertEquals(139, player.getEffect(MobEffects.POISON).getDuration());
        // Both at their full 20 health: the creative player is never stung and the one at -2.0 is
        // out of reach.
        assertEquals(40.0F, creative.getHealth() + far.getHealth());
        // Hurt, and touched by a pushable player, it stays put; the player is pushed off.
        assertEquals("(0.5, 0.0, 0.5)", buried.position().toString());
        // Started at 0.7, so any x above 0.8 shows it was pushed away from the triffid.
        assertTrue(creative.getX() > 0.8);
    }

    @Test
    void shearsDockTheBuriedTriffidOnce() {
        BuriedTriffidEntity buried = spawn(ModEntities.BURIED_TRIFFID.get());
        ServerPlayer player = player(1.0);
        ItemStack shears = new ItemStack(ModItems.TRIFFID_SHEARS.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, shears);
        // The second pass must still see damage 1 and the same four drops, so shearing an already
        // docked triffid costs no durability and drops nothing.
        for (String message : List.of("zalvovel.shears.docked", "zalvovel.shears.already_docked")) {
            assertEquals(InteractionResult.CONSUME, player.interactOn(buried, InteractionHand.MAIN_HAND));
            assertEquals(message, player.overlayMessages.get(player.overlayMessages.size() - 1).getString());
            assertEquals(1, shears.getDamageValue());
            assertEquals(Map.of(ModItems.TRIFFID_STINGER.get(), 1, ModItems.TRIFFID_FIBER.get(), 2, ModItems.SPORE_POD.get(), 1),
                    TestWorld.all(ItemEntity.class).stream()
                            .collect(Collectors.toMap(e -> e.getItem().getItem(), e -> e.getItem().getCount())));
        }
        // Forty ticks with the player still at 1.5 show that a docked buried triffid neither wakes
        // nor stings.
        tick(40);
        assertEquals(20.0F, player.getHealth());
        assertFalse(buried.isAwake());
    }

    @Test
    void afterItsFifthBeeItEmergesAsADockedAdult() {
        BuriedTriffidEntity buried = spawn(ModEntities.BURIED_TRIFFID.get());
        // Set before feeding, so the assertion on the adult shows the docked flag is carried
        // across the change.
        buried.setTriffidDocked(true);
        for (int eaten = 0; eaten < 5; eaten++) {
            assertTrue(buried.isAlive());
            LivingEntity bee = add(EntityType.BEE.create(level, EntitySpawnReason.NATURAL), 1.5);
            // Each bee gets up to 2000 ticks to be eaten; after the fifth the buried triffid must
            // be removed.
            for (int t = 0; t < 2000 && bee.isAlive(); t++) {
                tick(1);
            }
        }
        assertTrue(buried.isRemoved());
        // Takes the first triffid in the world, which must be the one the buried triffid turned
        // into.
        TriffidEntity adult = TestWorld.all(TriffidEntity.class).get(0);
        assertEquals(TriffidEntity.Variant.ADULT, adult.getVariant());
        assertEquals(26.0F, adult.getHealth());
        assertTrue(adult.isTriffidDocked());
    }

    @Test
    void theGiantWandersAndHitsPlayersAndZombiesInMelee() {
        GiantTriffidEntity giant = spawn(ModEntities.GIANT_TRIFFID.get());
        assertEquals(400.0F, giant.getHealth());
        assertEquals(2.0F, giant.getScale());
        // Ticks until the giant leaves its spawn column (0.5, 0.5), up to 3000 ticks.
        for (int t = 0; t < 3000 && giant.getX() == 0.5 && giant.getZ() == 0.5; t++) {
            tick(1);
        }
        assertTrue(giant.getX() != 0.5 || giant.getZ() != 0.5);

        // player adds 0.5 again, so the victim stands 6.0 blocks along x from the giant's x, at z
        // 0.5.
        ServerPlayer player = player(giant.getX() + 5.5);
        List<Integer> hits = hits(player, 2, 4.0F);
        // Two hits of 4 damage exactly 20 ticks apart give the giant's melee interval.
        assertEquals(20, hits.get(1) - hits.get(0));
        player.discard();
        // The player is gone, so the zombie at the same offset can only be hit by the giant.
        assertEquals(1, hits(add(EntityType.ZOMBIE.create(level, EntitySpawnReason.NATURAL), giant.getX() + 5.5), 1, 4.0F).size());
    }

    @Test
    void theGiantsStatsFollowItsFlagsAndItHuntsOnlyWhatItIsAwakeForAndCanWalkTo() {
        GiantTriffidEntity giant = spawn(ModEntities.GIANT_TRIFFID.get());
        // Each row is docked, tamed, expected attack damage: wild 4, docked 0, tamed 5, both 4;
        // the giant counts as awake exactly when the damage is above zero.
        for (float[] c : new float[][] {{0, 0, 4}, {1, 0, 0}, {0, 1, 5}, {1, 1, 4}}) {
            giant.setTriffidDocked(c[0] == 1);
            giant.setTriffidTamed(c[1] == 1);
            giant.recomputeTriffidAttributes();
            assertEquals(c[2], giant.getAttributeValue(Attributes.ATTACK_DAMAGE));
            assertEquals(c[2] > 0, giant.isAwake());
        }
        giant.setTriffidSaddled(true);
        giant.recomputeTriffidAttributes();
        assertEquals(0.4, giant.getAttributeValue(Attributes.MOVEMENT_SPEED));

        // Still docked and saddled from the last row, so the next 60 ticks must leave it without a
        // target.
        giant.setTriffidTamed(false);
        ServerPlayer player = player(5.0);
        tick(60);
        assertNull(giant.getTarget());
        giant.setTriffidDocked(false);
        // At y 1.5 the player is targeted within 100 ticks but its health stays at 20.
        player.setPos(giant.getX() + 5, 1.5, giant.getZ());
        tick(100);
        assertSame(player, giant.getTarget());
        assertEquals(20.0F, player.getHealth());
        // Back on the ground at y 1.0 the player takes one 4-damage hit.
        player.setPos(player.getX(), 1.0, player.getZ());
        assertEquals(1, hits(player, 1, 4.0F).size());
        // Knockback is cut by the giant's resistance of 0.6.
        giant.setDeltaMovement(Vec3.ZERO);
        giant.hurtServer(level, level.damageSources().mobAttack(player), 1.0F);
        assertEquals(0.16, giant.getDeltaMovement().length(), 1e-6);
    }
}
