/*
 * Drives the Zalvovel portal through the running test server. frame builds a rectangular opening
 * of air ringed by chiseled meteoric ore, use clicks an item onto the frame's floor through the
 * server's game mode, and axis reads which way a lit portal block lies. The tests cover lighting,
 * the size limits of ZalvovelPortalShape, one player travelling both ways, and respawning. All
 * four write into the shared static LEVEL and ZALVOVEL, each at its own x (100, 200 to 350, 500,
 * 600 and 0 to 30), so their builds do not overlap.
 */
package cz.zalvovel.world.portal;

import static cz.zalvovel.TestWorld.LEVEL;
import static cz.zalvovel.TestWorld.SERVER;
import static cz.zalvovel.TestWorld.tick;
import static net.minecraft.core.Direction.Axis.X;
import static net.minecraft.core.Direction.Axis.Z;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.registry.ModBlocks;
import cz.zalvovel.world.dimension.ZalvovelDimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Lighting the Zalvovel portal, going through it, and respawning out of the Zalvovel level. */
class ZalvovelPortalTest {
    /**
     * Looked up once when the class loads, from the same SERVER as LEVEL; the travel and respawn
     * tests compare levels against it by identity.
     */
    private static final ServerLevel ZALVOVEL = SERVER.getLevel(ZalvovelDimension.LEVEL_KEY);

    private static void set(ServerLevel level, BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
    }

    /**
     * Fills a (width + 2) by (height + 2) rectangle: the outer ring, corners included, with
     * chiseled meteoric ore and the rest with air. inside is the lowest air block at the start of
     * the opening. For width 2 and height 3 that is 20 blocks: 14 of ore and 6 of air.
     */
    private static void frame(ServerLevel level, BlockPos inside, Direction.Axis axis, int width, int height) {
        // On X the frame runs along x; on any other axis dx is 0, so i moves along z instead.
        int dx = axis == X ? 1 : 0;
        for (int i = -1; i <= width; i++) {
            for (int j = -1; j <= height; j++) {
                boolean ring = i < 0 || i == width || j < 0 || j == height;
                set(level, inside.offset(dx * i, j, (1 - dx) * i), ring ? ModBlocks.CHISELED_METEORIC_ORE.get() : Blocks.AIR);
            }
        }
    }

    /**
     * Always reads LEVEL, whatever level the frame was built in; gives null for air and otherwise
     * expects a block carrying AXIS.
     */
    private static Direction.Axis axis(BlockPos pos) {
        return LEVEL.getBlockState(pos).isAir() ? null : LEVEL.getBlockState(pos).getValue(ZalvovelPortalBlock.AXIS);
    }

    /** Uses the item on the top of the frame below inside, through the server's game mode. */
    private static void use(ServerLevel level, ItemStack stack, BlockPos inside) {
        // The player is made in the level but not added to it; it holds the stack in its main hand
        // for the click.
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Clicks the top face of the ring block under inside, at the bottom centre of inside.
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atBottomCenterOf(inside), Direction.UP, inside.below(), false));
    }

    @Test
    void flintAndSteelLightsAWholeEmptyFrameOnly() {
        BlockPos inside = new BlockPos(100, 70, 0);
        ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
        frame(LEVEL, inside, X, 2, 3);
        set(LEVEL, inside.offset(2, 1, 0), Blocks.AIR);
        use(LEVEL, flint, inside);
        set(LEVEL, inside.offset(2, 1, 0), ModBlocks.CHISELED_METEORIC_ORE.get());
        set(LEVEL, inside.offset(0, 2, 0), Blocks.STONE);
        use(LEVEL, flint, inside);
        set(LEVEL, inside.offset(0, 2, 0), Blocks.AIR);
        use(LEVEL, new ItemStack(Items.BREAD), inside);
        // None of the three tries lit anything, and the two flint and steel uses that failed cost
        // no durability.
        assertEquals(null, axis(inside));
        assertEquals(0, flint.getDamageValue());
        use(LEVEL, flint, inside);
        // The far top corner of the opening is lit, so one use filled the whole opening, and that
        // use cost one point of damage.
        assertEquals(X, axis(inside.offset(1, 2, 0)));
        assertEquals(1, flint.getDamageValue());
    }

    @Test
    void shapeIs2To21WideAnd3To21TallWithAWholeRingOnEitherAxis() {
        // In order: too narrow, too short, too wide, too tall, the smallest valid size (whose ring
        // is broken below), and the largest valid size.
        int[][] sizes = {{1, 3}, {2, 2}, {22, 3}, {2, 22}, {2, 3}, {21, 21}};
        for (int i = 0; i < 6; i++) {
            frame(LEVEL, new BlockPos(200 + 30 * i, 70, 0), Z, sizes[i][0], sizes[i][1]);
        }
        set(LEVEL, new BlockPos(320, 69, -1), Blocks.AIR);
        // Frame 4 sits at x 320 on Z, so (320, 69, -1) is its lower corner (i = -1, j = -1);
        // losing only that corner is enough to refuse the shape.
        for (int i = 0; i < 5; i++) {
            assertTrue(ZalvovelPortalShape.findEmptyPortalShape(LEVEL, new BlockPos(200 + 30 * i, 70, 0), Z).isEmpty());
        }
        // Asked on X from the far top corner (z 20, y 90) of the 21 by 21 opening built on Z, the
        // search still finds the frame and fills it on Z; get throws if nothing was found.
        ZalvovelPortalShape.findEmptyPortalShape(LEVEL, new BlockPos(350, 90, 20), X).get().createPortalBlocks(LEVEL);
        assertEquals(Z, axis(new BlockPos(350, 70, 0)));
        assertEquals(Z, axis(new BlockPos(350, 90, 20)));
    }

    @Test
    void aPlayerInThePortalGoesToZalvovelAndBack() {
        ServerPlayer player = new ServerPlayer(LEVEL);
        LEVEL.addFreshEntity(player);
        // The first pass goes from LEVEL to ZALVOVEL through a portal at x 500, the second comes
        // back through one at x 600; the same player carries over between passes.
        for (ServerLevel from : new ServerLevel[] {LEVEL, ZALVOVEL}) {
            ServerLevel to = from == LEVEL ? ZALVOVEL : LEVEL;
            BlockPos inside = new BlockPos(from == LEVEL ? 500 : 600, 70, 0);
            frame(from, inside, X, 2, 3);
            use(from, new ItemStack(Items.FLINT_AND_STEEL), inside);
            set(to, inside.below(6), Blocks.STONE);
            // The stone was set six below inside in the target level; the player is put at the
            // centre of the inside block.
            player.setPos(inside.getX() + 0.5, 70, 0.5);
            // After 40 ticks in the portal the player has not moved yet; after 90 it has.
            tick(40);
            assertSame(from, player.level());
            tick(50);
            assertSame(to, player.level());
            // Same x and z as the source opening, y 65: one above the stone at y 64.
            assertEquals(inside.below(5), player.blockPosition());
            // No ServerPlayer is left in the source level inside the arrival box.
            assertTrue(from.getEntitiesOfClass(ServerPlayer.class, player.getBoundingBox(), e -> true).isEmpty());
        }
    }

    @Test
    void aRespawnPointInZalvovelGivesWayToTheOverworldSpawn() {
        set(LEVEL, new BlockPos(0, 64, 0), Blocks.STONE);
        // A forced respawn point at (30, 70, 30) is set first in ZALVOVEL, then in LEVEL.
        for (ServerLevel level : new ServerLevel[] {ZALVOVEL, LEVEL}) {
            ServerPlayer player = new ServerPlayer(level);
            player.setRespawnPosition(new ServerPlayer.RespawnConfig(
                    LevelData.RespawnData.of(level.dimension(), new BlockPos(30, 70, 30), 0, 0), true), false);
            ServerPlayer respawned = SERVER.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
            assertSame(LEVEL, respawned.level());
            // From ZALVOVEL the point is dropped and the player lands at (0, 65, 0), on the stone
            // at (0, 64, 0); from LEVEL the point is kept.
            assertEquals(level == LEVEL ? new BlockPos(30, 70, 30) : new BlockPos(0, 65, 0), respawned.blockPosition());
        }
    }
}
