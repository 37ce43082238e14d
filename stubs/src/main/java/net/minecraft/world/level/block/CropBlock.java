// Stand-in for Minecraft's CropBlock: not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A crop on farmland that grows through ages 0 to 7 on random ticks. */
public class CropBlock extends Block {
    public static final int MAX_AGE = 7;
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, MAX_AGE);

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return state.is(Blocks.FARMLAND); }

    protected ItemLike getBaseSeedId() { return Items.WHEAT_SEEDS; }

    public int getAge(BlockState state) { return state.getValue(AGE); }

    public final boolean isMaxAge(BlockState state) { return getAge(state) >= MAX_AGE; }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return mayPlaceOn(level.getBlockState(pos.below()), level, pos.below());
    }

    /**
     * In light of 9 or more, grows one age with the game's chance from the farmland beneath (1) and
     * around it (1/4 each); the stand-in's farmland is always dry.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.getMaxLocalRawBrightness(pos) < 9 || isMaxAge(state)) {
            return;
        }
        float speed = 1.0F;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (level.getBlockState(pos.offset(dx, -1, dz)).is(Blocks.FARMLAND)) {
                    speed += dx == 0 && dz == 0 ? 1.0F : 0.25F;
                }
            }
        }
        if (random.nextInt((int) (25.0F / speed) + 1) == 0) {
            level.setBlock(pos, state.setValue(AGE, getAge(state) + 1), UPDATE_CLIENTS);
        }
    }
}
