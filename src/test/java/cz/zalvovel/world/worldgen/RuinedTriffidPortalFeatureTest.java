/*
 * Runs the RUINED_TRIFFID_PORTAL feature once with seed 7 from y 100 above a 25 by 25 slab of
 * stone (y 55 to 63, centred on x 0, z 0). It then measures what was built in the shared LEVEL:
 * the crater's radius and depth, found by walking inward and downward, the floor under the crater,
 * the broken frame, the chest's facing and contents, and the one triffid guard. It ends by placing
 * single stone tops near the bottom and top of the world at x 1000 to 4000 to see which surfaces
 * the feature accepts.
 */
package cz.zalvovel.world.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.TestWorld;
import cz.zalvovel.entity.TriffidEntity;
import cz.zalvovel.registry.ModBlocks;
import cz.zalvovel.registry.ModFeatures;
import cz.zalvovel.registry.ModItems;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Placing the ruined triffid portal in the overworld. */
class RuinedTriffidPortalFeatureTest {
    private static final ServerLevel level = TestWorld.LEVEL;

    @Test
    void digsTheCraterBuildsTheBrokenFrameStocksTheChestAndRefusesSurfacesNearTheEdges() {
        // Runs the feature at origin with a fresh RandomSource from seed and gives back its
        // success flag; every call uses seed 7.
        BiPredicate<BlockPos, Integer> place = (origin, seed) -> ModFeatures.RUINED_TRIFFID_PORTAL.get()
                .place(new FeaturePlaceContext<>(level, RandomSource.create(seed), origin, NoneFeatureConfiguration.INSTANCE));
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                for (int y = 55; y <= 63; y++) {
                    level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
        assertTrue(place.test(new BlockPos(0, 100, 0), 7));

        // Walks inward from x -10 along row z 0 at y 63 until a block is not stone. For a crater
        // of radius 5, x -10 to -6 are stone and the loop stops at 5.
        int radius = 10;
        while (level.getBlockState(new BlockPos(-radius, 63, 0)).is(Blocks.STONE)) {
            radius--;
        }
        // Counts air downward from y 63 at z -1, one row off the frame at z 0 and the chest at z
        // 1.
        int depth = 0;
        while (level.getBlockState(new BlockPos(0, 63 - depth, -1)).isAir()) {
            depth++;
        }
        assertTrue(radius >= 4 && radius <= 6 && depth >= 2 && depth <= 3, radius + " " + depth);
        // Round: the diagonal just inside the square stays untouched.
        assertTrue(level.getBlockState(new BlockPos(1 - radius, 63, 1 - radius)).is(Blocks.STONE));
        // Every column of the disc x² + z² ≤ radius² off row z 0 must have a cobblestone or
        // meteoric ore floor, and at least one must be ore; with radius 5, column (3, 4) is in,
        // since 9 + 16 = 25.
        int ore = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (z != 0 && x * x + z * z <= radius * radius) {
                    // Scans up from y 56, just above the slab's bottom at 55, so the block under
                    // the first air is the column's top solid block.
                    int y = 56;
                    while (!level.getBlockState(new BlockPos(x, y, z)).isAir()) {
                        y++;
                    }
                    BlockState floor = level.getBlockState(new BlockPos(x, y - 1, z));
                    assertTrue(floor.is(Blocks.COBBLESTONE) || floor.is(ModBlocks.METEORIC_ORE.get()), x + " " + z);
                    ore += floor.is(ModBlocks.METEORIC_ORE.get()) ? 1 : 0;
                }
            }
        }
        assertTrue(ore > 0);

        // bottom is the lowest air y at z -1 (depth 3 gives 61), and the frame's bottom ring row
        // sits at that height.
        int bottom = 64 - depth;
        int frame = 0;
        // Covers the 4 by 5 outline of a 2 by 3 frame at z 0, x -1 to 2: each block must be air
        // or, on the ring only, chiseled meteoric ore.
        for (int x = -1; x <= 2; x++) {
            for (int y = 0; y <= 4; y++) {
                BlockState state = level.getBlockState(new BlockPos(x, bottom + y, 0));
                boolean edge = x == -1 || x == 2 || y == 0 || y == 4;
                assertTrue(state.isAir() || edge && state.is(ModBlocks.CHISELED_METEORIC_ORE.get()));
                frame += state.isAir() ? 0 : 1;
            }
        }
        // A whole ring around a 2 by 3 opening has 4 × 5 − 6 = 14 blocks, so the frame must be
        // broken but not gone.
        assertTrue(frame > 0 && frame < 14, "frame blocks " + frame);

        // The chest stands at x 1, one above the frame's bottom row, on z 1 just south of the
        // frame, and must face north toward it.
        BlockPos chestPos = new BlockPos(1, bottom + 1, 1);
        assertEquals(Direction.NORTH, level.getBlockState(chestPos).getValue(ChestBlock.FACING));
        ChestBlockEntity chest = assertInstanceOf(ChestBlockEntity.class, level.getBlockEntity(chestPos));
        List<Item> items = List.of(ModItems.METEORIC_SHARD.get(), ModItems.MYSTERIOUS_SEEDLING.get(), Items.IRON_INGOT,
                Items.OBSIDIAN, Items.FLINT_AND_STEEL, Items.BREAD);
        // Inclusive count ranges for slots 0 to 5, matched by index to items; slot 6 must be
        // empty.
        int[][] counts = {{4, 9}, {1, 1}, {2, 5}, {1, 3}, {1, 1}, {3, 6}};
        for (int slot = 0; slot < 6; slot++) {
            ItemStack stack = chest.getItem(slot);
            assertEquals(items.get(slot), stack.getItem());
            assertTrue(stack.getCount() >= counts[slot][0] && stack.getCount() <= counts[slot][1], stack.getCount() + " in " + slot);
        }
        assertTrue(chest.getItem(6).isEmpty());

        // ±10,000 blocks on x and z and y -100 to 400, which takes in every place this test
        // builds.
        AABB everywhere = new AABB(-1e4, -100, -1e4, 1e4, 400, 1e4);
        List<TriffidEntity> guards = level.getEntitiesOfClass(TriffidEntity.class, everywhere, e -> true);
        // The first placement made exactly one triffid: an adult standing at the centre of the
        // opening's lower-left block, (0, bottom + 1, 0).
        assertEquals(1, guards.size());
        assertEquals(TriffidEntity.Variant.ADULT, guards.get(0).getVariant());
        assertEquals(List.of(0.5, (double) bottom + 1, 0.5), List.of(guards.get(0).getX(), guards.get(0).getY(), guards.get(0).getZ()));

        // Surfaces 10 above the bottom (y -54) and 20 below the top (y 299) are the last ones taken.
        int[] tops = {-56, -55, 298, 299};
        boolean[] placed = new boolean[4];
        // Each top is a single stone block at its own x, and the feature is asked to build right
        // at it.
        for (int i = 0; i < 4; i++) {
            BlockPos ground = new BlockPos(1000 * (i + 1), tops[i], 0);
            level.setBlock(ground, Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
            placed[i] = place.test(ground, 7);
        }
        assertEquals("[false, true, true, false]", Arrays.toString(placed));
        // The refused call at y 299 left its stone in place.
        assertTrue(level.getBlockState(new BlockPos(4000, 299, 0)).is(Blocks.STONE));
        // The two accepted placements each added one guard to the first, three in all; the refused
        // ones added none.
        assertEquals(3, level.getEntitiesOfClass(TriffidEntity.class, everywhere, e -> true).size());
    }
}
