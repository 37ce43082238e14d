/*
 * Covers what a player does to a triffid with items and what a rider can do from one: shears dock
 * it, oil tames or heals it, a saddle and an empty hand let its owner ride and steer it, and a
 * rider's click fires spit. click holds a stack in the main hand and interacts, returning that
 * same stack so the caller can check count and damage; said reads the newest overlay message.
 * tamed builds an owned adult with its flags set before recomputeTriffidAttributes, since its
 * stats follow those flags. The world is emptied after each test.
 */
package cz.zalvovel.entity;

import static cz.zalvovel.TestWorld.all;
import static cz.zalvovel.TestWorld.tick;
import static cz.zalvovel.entity.TriffidEntityTest.player;
import static cz.zalvovel.entity.TriffidEntityTest.triffid;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.TestWorld;
import cz.zalvovel.entity.TriffidEntity.Variant;
import cz.zalvovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.CommonHooks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Shears, oil and saddle on a triffid, riding it, and the rider's spit. */
class TriffidCareRidingTest {
    private static final ServerLevel level = TestWorld.LEVEL;

    @AfterEach
    void clear() {
        TestWorld.clear();
    }

    /**
     * The same stack object is returned, so its count and damage show what the interaction used
     * up.
     */
    static ItemStack click(ServerPlayer player, Entity entity, ItemStack held) {
        player.setItemInHand(MAIN_HAND, held);
        player.interactOn(entity, MAIN_HAND);
        return held;
    }

    /**
     * Only the newest overlay message is read, so each check must follow the interaction that
     * produced it.
     */
    static String said(ServerPlayer player) {
        return player.overlayMessages.get(player.overlayMessages.size() - 1).getString();
    }

    static TriffidEntity tamed(ServerPlayer owner, boolean saddled, double x, double z) {
        TriffidEntity triffid = triffid(Variant.ADULT);
        triffid.setPos(x, 0, z);
        triffid.setTriffidTamed(true);
        triffid.setTriffidSaddled(saddled);
        triffid.setTriffidOwnerId(owner.getUUID());
        // Called after all flags are set; a tamed or saddled triffid's speed and health come from
        // this recompute.
        triffid.recomputeTriffidAttributes();
        return triffid;
    }

    @Test
    void shearsDockAWildTriffidOnce() {
        // Run for both the mod's shears and vanilla shears, with the world cleared at the end of
        // each pass so the drop count starts again.
        for (Item shears : List.of(ModItems.TRIFFID_SHEARS.get(), Items.SHEARS)) {
            TriffidEntity triffid = triffid(Variant.ADULT);
            ServerPlayer player = player(1.0);
            ItemStack held = click(player, triffid, new ItemStack(shears));
            assertEquals("zalvovel.shears.docked", said(player));
            assertEquals(1, held.getDamageValue());
            // A docked triffid's attack damage is 0, the same value the giant shows when docked.
            assertEquals(0.0, triffid.getAttributeValue(Attributes.ATTACK_DAMAGE));
            assertEquals("[1 zalvovel:triffid_stinger, 2 zalvovel:triffid_fiber, 1 zalvovel:spore_pod]",
                    all(ItemEntity.class).stream().map(ItemEntity::getItem).toList().toString());
            player.interactOn(triffid, MAIN_HAND);
            assertEquals("zalvovel.shears.already_docked", said(player));
            // Still the three stacks from the first cut: shearing twice adds no drops.
            assertEquals(3, all(ItemEntity.class).size());
            TestWorld.clear();
        }
    }

    @Test
    void oilTamesADockedTriffidAndHealsATamedOne() {
        TriffidEntity triffid = triffid(Variant.YOUNG);
        ServerPlayer player = player(1.0);
        // Holds three oil so each step can show whether one was used.
        ItemStack oil = click(player, triffid, new ItemStack(ModItems.TRIFFID_OIL.get(), 3));
        assertEquals("zalvovel.tame.need_docking", said(player));
        // Untouched, since an undocked triffid is refused and keeps no oil.
        assertEquals(3, oil.getCount());
        assertFalse(triffid.isTriffidTamed());

        triffid.setTriffidDocked(true);
        player.interactOn(triffid, MAIN_HAND);
        assertEquals("zalvovel.tame.success", said(player));
        assertTrue(triffid.isOwnedBy(player));
        // A young triffid spawns with 14 health; after taming it stands at 40.
        assertEquals(40.0F, triffid.getHealth());
        assertNotNull(triffid.getEffect(MobEffects.REGENERATION));
        assertNotNull(triffid.getEffect(MobEffects.ABSORPTION));
        assertEquals(2, oil.getCount());

        triffid.setHealth(5.0F);
        player.interactOn(triffid, MAIN_HAND);
        assertEquals("zalvovel.tame.healed", said(player));
        // Healing from 5 goes back up to 40 and uses a second oil.
        assertEquals(40.0F, triffid.getHealth());
        assertEquals(1, oil.getCount());

        TriffidEntity other = triffid(Variant.ALPHA);
        other.setTriffidDocked(true);
        player.setGameMode(GameType.CREATIVE);
        player.interactOn(other, MAIN_HAND);
        // In creative mode the oil count stays at 1, though the alpha is treated, at health 48.
        assertEquals(48.0F, other.getHealth());
        assertEquals(1, oil.getCount());
    }

    @Test
    void theOwnerSaddlesAndRidesItsTamedTriffid() {
        ServerPlayer owner = player(1.0);
        ServerPlayer stranger = player(2.0);
        TriffidEntity triffid = tamed(owner, false, 0.5, 0.5);
        // A stranger's saddle stays in hand with count 1; only the owner's is used up.
        assertEquals(1, click(stranger, triffid, new ItemStack(Items.SADDLE)).getCount());
        assertFalse(triffid.isTriffidSaddled());
        assertEquals(0, click(owner, triffid, new ItemStack(Items.SADDLE)).getCount());
        assertTrue(triffid.isTriffidSaddled());
        // Saddling gives a maximum health of 44 and speed 0.28.
        assertEquals(44.0F, triffid.getMaxHealth());
        assertEquals(0.28, triffid.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);

        // An empty hand mounts only the owner; the stranger stays without a vehicle.
        click(stranger, triffid, ItemStack.EMPTY);
        assertNull(stranger.getVehicle());
        click(owner, triffid, ItemStack.EMPTY);
        assertSame(triffid, owner.getVehicle());
        owner.setYRot(90.0F);
        // At yaw 90 the forward input moves the full 0.28 along −x while the sideways input gives
        // half that, 0.14 along +z, as the next checks trace.
        owner.xxa = 1.0F;
        owner.zza = 1.0F;
        tick(1);
        assertEquals(90.0F, triffid.getYRot());
        assertEquals(0.5 - 0.28, triffid.getX(), 1e-6);
        assertEquals(0.5 + 0.14, triffid.getZ(), 1e-6);
        // The triffid stands at y 0, so the rider sits at exactly the triffid's bounding-box
        // height.
        assertEquals(triffid.getBbHeight(), owner.getY(), 1e-6);
        assertFalse(triffid.isPushable());
        assertTrue(triffid(Variant.ADULT).isPushable());
    }

    /**
     * Runs a server-side item use with bread as the held stack, the right-click a rider makes to
     * spit.
     */
    static void useItem(ServerPlayer player) {
        player.gameMode.useItem(player, level, new ItemStack(Items.BREAD), MAIN_HAND);
    }

    @Test
    void theRiderSpitsAtTheNearestEnemyEveryTwentyRiddenTicks() {
        ServerPlayer owner = player(0.0);
        TriffidEntity ridden = tamed(owner, true, 0.5, 0.5);
        owner.startRiding(ridden);
        // A second tamed triffid at (3.5, 3.5) is nearer than either wild one, so the spit hitting
        // the one at 10.5 shows the owner's own triffids are skipped.
        tamed(owner, false, 3.5, 3.5);
        TriffidEntity near = triffid(Variant.ADULT);
        near.setPos(10.5, 0, 0.5);
        TriffidEntity far = triffid(Variant.ADULT);
        far.setPos(-11.5, 0, 0.5);
        tick(1);
        useItem(owner);
        // The second use in the same tick adds no spit, so one launch starts a cooldown.
        useItem(owner);
        assertEquals(1, all(TriffidSpitEntity.class).size());
        tick(19);
        // 26 − 22 is one spit hit of 4 with poison at amplifier 0; the triffid at −11.5 keeps its
        // 26.
        assertEquals(22.0F, near.getHealth());
        assertEquals(0, near.getEffect(MobEffects.POISON).getAmplifier());
        assertEquals(26.0F, far.getHealth());
        assertEquals(0, all(TriffidSpitEntity.class).size());
        // Only 19 ticks have passed since the spit, so an empty-hand click still fires nothing;
        // one more tick makes 20 and the next click fires.
        CommonHooks.onEmptyClick(owner, MAIN_HAND);
        assertEquals(0, all(TriffidSpitEntity.class).size());
        tick(1);
        CommonHooks.onEmptyClick(owner, MAIN_HAND);
        assertEquals(1, all(TriffidSpitEntity.class).size());
    }

    @Test
    void withNoEnemyInRangeItSpitsAlongTheViewAndOnlyFromOnesOwnMount() {
        ServerPlayer owner = player(0.0);
        TriffidEntity ridden = tamed(owner, true, 0.5, 0.5);
        owner.startRiding(ridden);
        // The only wild triffid, at (−15.5, 15.5), is out of spit range, so the spit follows the
        // rider's view.
        triffid(Variant.ADULT).setPos(-15.5, 0, 15.5);
        // Yaw −90 makes the view point along +x, toward the stone placed at x 5.
        owner.setYRot(-90.0F);
        BlockPos wall = new BlockPos(5, 1, 0);
        level.setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        tick(1);
        useItem(owner);
        TriffidSpitEntity spit = all(TriffidSpitEntity.class).get(0);
        // The spit starts at the mount's eye height, not the rider's.
        assertEquals(ridden.getEyePosition().y, spit.getY());
        // Its speed is 1.6 times the view vector.
        assertEquals(1.6, spit.getDeltaMovement().x / owner.getViewVector(1.0F).x, 1e-6);
        tick(3);
        assertTrue(spit.isRemoved());
        // Within three ticks the spit stops before the stone face, with x between 4.5 and 5.5, and
        // is removed.
        assertTrue(spit.getX() > 4.5 && spit.getX() < 5.5);
        level.setBlock(wall, Blocks.AIR.defaultBlockState(), 3);

        // A player riding nothing fires no spit.
        useItem(player(2.0));
        ServerPlayer thief = player(4.0);
        // The thief rides a saddled triffid owned by someone else, so neither its item use nor its
        // empty click fires.
        thief.startRiding(tamed(owner, true, 8.5, 0.5));
        useItem(thief);
        CommonHooks.onEmptyClick(thief, MAIN_HAND);
        assertEquals(0, all(TriffidSpitEntity.class).size());
    }
}
