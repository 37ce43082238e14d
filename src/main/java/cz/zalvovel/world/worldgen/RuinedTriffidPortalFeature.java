/*
 * Places a ruin in one pass. It finds the surface above the origin and carves a round crater whose
 * depth shrinks toward the rim, putting ore or cobblestone under each column. It then builds a 4
 * by 5 portal frame with random gaps on the crater's middle floor and adds a stocked chest and an
 * adult guard entity. Every random choice comes from the context's random source, and all block
 * writes use only the client-update flag.
 */
package cz.zalvovel.world.worldgen;

import cz.zalvovel.entity.TriffidEntity;
import cz.zalvovel.registry.ModBlocks;
import cz.zalvovel.registry.ModEntities;
import cz.zalvovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Vytvori maly krater s rudou Meteor Ore, rozpadly ram portalu z Chiseled
 * Meteor Ore, truhlu s kořistí a jednoho dospeleho Triffida jako strazce.
 */
public class RuinedTriffidPortalFeature extends Feature<NoneFeatureConfiguration> {

    public RuinedTriffidPortalFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        BlockPos surface = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, origin);
        // Surfaces within 10 blocks of the bottom or 20 of the top of the level are rejected,
        // leaving room for the crater below and the frame above. In that case the feature reports
        // that nothing was placed.
        if (surface.getY() < level.getMinY() + 10 || surface.getY() > level.getMaxY() - 20) {
            return false;
        }

        // Shallow meteor-strike crater.
        int craterRadius = 4 + random.nextInt(3);
        // The radius is 4 to 6 and the depth 2 to 3 blocks.
        int craterDepth = 2 + random.nextInt(2);
        for (int dx = -craterRadius; dx <= craterRadius; dx++) {
            for (int dz = -craterRadius; dz <= craterRadius; dz++) {
                // Columns outside the circle of the radius are skipped, so the crater is round
                // rather than square.
                double distSq = dx * dx + dz * dz;
                if (distSq > craterRadius * craterRadius) {
                    continue;
                }
                double factor = 1.0D - distSq / (craterRadius * craterRadius);
                // Depth shrinks toward the rim. With radius 4 and depth 3, the centre gets 3, and
                // the column at dx 2, dz 0 gets round(3 * 0.75) = 2. The rim at distance 4 gets 0,
                // but the loop still runs once at dy 0.
                int localDepth = (int) Math.round(craterDepth * factor);
                for (int dy = 0; dy <= localDepth; dy++) {
                    BlockPos pos = surface.offset(dx, -dy, dz);
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
                // Scatter some exposed Meteor Ore rock at the crater floor.
                BlockPos floorPos = surface.offset(dx, -localDepth - 1, dz);
                // About 60% of floor blocks become meteor ore and the rest cobblestone. Each floor
                // block sits one below that column's lowest cleared block.
                BlockState floorState = random.nextFloat() < 0.6F ? ModBlocks.METEORIC_ORE.get().defaultBlockState() : Blocks.COBBLESTONE.defaultBlockState();
                level.setBlock(floorPos, floorState, Block.UPDATE_CLIENTS);
            }
        }

        // Partly collapsed Chiseled Meteor Ore portal frame.
        BlockPos center = surface.below(craterDepth);
        // The frame's anchor is the lowest cleared block of the crater's middle column, directly
        // above its floor block.
        BlockState frameState = ModBlocks.CHISELED_METEORIC_ORE.get().defaultBlockState();
        // With x from -1 to 2 and y from 0 to 4, this gives a 4-wide, 5-tall rectangle in the
        // plane z = 0. Only its border is written, leaving a 2 by 3 opening.
        for (int x = -1; x <= 2; x++) {
            for (int y = 0; y <= 4; y++) {
                boolean isEdge = x == -1 || x == 2 || y == 0 || y == 4;
                // Each border block is kept with probability 0.75, so the frame usually has gaps.
                if (isEdge && random.nextFloat() > 0.25F) {
                    level.setBlock(center.offset(x, y, 0), frameState, Block.UPDATE_CLIENTS);
                }
            }
        }

        // Loot chest behind the frame.
        BlockPos chestPos = center.offset(1, 1, 1);
        // The chest sits one block behind the frame plane and one block up, facing north toward
        // the frame.
        level.setBlock(chestPos, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.NORTH), Block.UPDATE_CLIENTS);
        // Slots 0 to 5 are filled only when a chest block entity is found at that position.
        if (level.getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
            // There are 4 to 9 shards. The later counts give 2 to 5 iron, 1 to 3 obsidian and 3 to
            // 6 bread.
            chest.setItem(0, new ItemStack(ModItems.METEORIC_SHARD.get(), 4 + random.nextInt(6)));
            chest.setItem(1, new ItemStack(ModItems.MYSTERIOUS_SEEDLING.get(), 1));
            chest.setItem(2, new ItemStack(Items.IRON_INGOT, 2 + random.nextInt(4)));
            chest.setItem(3, new ItemStack(Items.OBSIDIAN, 1 + random.nextInt(3)));
            chest.setItem(4, new ItemStack(Items.FLINT_AND_STEEL, 1));
            chest.setItem(5, new ItemStack(Items.BREAD, 3 + random.nextInt(4)));
        }

        // Adult Triffid guarding the ruins.
        TriffidEntity guard = new TriffidEntity(ModEntities.TRIFFID.get(), level.getLevel());
        // The guard stands centred at frame column x 0, row y 1, which is inside the frame
        // opening.
        guard.setPos(center.getX() + 0.5D, center.getY() + 1.0D, center.getZ() + 0.5D);
        guard.setVariant(TriffidEntity.Variant.ADULT);
        level.addFreshEntity(guard);

        // Returns true whenever the height check passed; the individual block writes are not
        // checked.
        return true;
    }
}
