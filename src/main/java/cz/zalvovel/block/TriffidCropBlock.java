/*
 * The triffid crop, normal or alpha, that ModBlocks registers twice with random ticks. It grows on
 * farmland like any crop, its seed is the triffid seed of its kind, and once a random tick brings
 * it to its last age it turns into a wild triffid standing on its spot: Young from the normal
 * crop, Alpha from the alpha one, with that Variant's stats and full health.
 */
package cz.zalvovel.block;

import cz.zalvovel.entity.TriffidEntity;
import cz.zalvovel.registry.ModEntities;
import cz.zalvovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Trifidí úroda. */
public class TriffidCropBlock extends CropBlock {

    /** True for the alpha crop, false for the normal one. */
    private final boolean alpha;

    public TriffidCropBlock(boolean alpha, BlockBehaviour.Properties properties) {
        super(properties);
        this.alpha = alpha;
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return alpha ? ModItems.TRIFFID_SEED_ALPHA.get() : ModItems.TRIFFID_SEED.get();
    }

    /** Grows as a crop; the tick that brings it to its last age turns it into a triffid. */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.randomTick(state, level, pos, random);
        if (isMaxAge(level.getBlockState(pos))) {
            growIntoTriffid(level, pos);
        }
    }

    private void growIntoTriffid(ServerLevel level, BlockPos pos) {
        TriffidEntity triffid = ModEntities.TRIFFID.get().create(level, EntitySpawnReason.CONVERSION);
        if (triffid == null) {
            return;
        }
        triffid.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        // The Variant goes first, as recomputeTriffidAttributes reads it; health then fills the new maximum.
        triffid.setVariant(alpha ? TriffidEntity.Variant.ALPHA : TriffidEntity.Variant.YOUNG);
        triffid.recomputeTriffidAttributes();
        triffid.setHealth(triffid.getMaxHealth());
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.addFreshEntity(triffid);
    }
}
