/*
 * Plants each kind of triffid seed on farmland through a player's item use and random-ticks the
 * crop until it is gone. It then expects a single triffid on the crop's spot with the matching
 * variant and full health. A seed used on stone must plant nothing and be kept.
 */
package cz.zalvovel.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.TestWorld;
import cz.zalvovel.entity.TriffidEntity;
import cz.zalvovel.entity.TriffidEntity.Variant;
import cz.zalvovel.registry.ModBlocks;
import cz.zalvovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Triffid seeds planted on farmland, their crops grown by random ticks into triffids. */
class TriffidSeedCropTest {
    private static final ServerLevel level = TestWorld.LEVEL;

    /** Three seeds in the main hand used on the top of the block at ground, through the server's game mode. */
    private static ItemStack useSeeds(ServerPlayer player, Item seed, BlockPos ground) {
        ItemStack stack = new ItemStack(seed, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atBottomCenterOf(ground.above()), Direction.UP, ground, false));
        return stack;
    }

    private static void plantAndGrow(boolean creative, Item seed, Block crop, int x, Variant variant, float health) {
        ServerPlayer player = new ServerPlayer(level);
        // This flag makes the player creative, so using the item does not consume a seed; this is
        // why the expected count is 3 rather than 2.
        player.getAbilities().instabuild = creative;
        BlockPos farmland = new BlockPos(x, 64, 0);
        BlockPos pos = farmland.above();
        level.setBlock(farmland, Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
        // Crops advance on random ticks only with enough light, so the crop's block is lit fully.
        level.setLightLevel(pos, 15);
        assertEquals(creative ? 3 : 2, useSeeds(player, seed, farmland).getCount());
        assertEquals(crop.defaultBlockState(), level.getBlockState(pos));
        // The cap keeps a crop that never ripens from hanging the test. The loop ends once the
        // block is no longer the crop, that is, when the ripe crop has turned into air.
        for (int i = 0; i < 100_000 && level.getBlockState(pos).is(crop); i++) {
            level.getBlockState(pos).randomTick(level, pos, level.getRandom());
        }
        assertTrue(level.getBlockState(pos).isAir());
        List<TriffidEntity> triffids = level.getEntitiesOfClass(TriffidEntity.class,
                new AABB(x, 65, 0, x + 1, 66, 1), triffid -> true);
        assertEquals(1, triffids.size());
        TriffidEntity triffid = triffids.get(0);
        // The triffid stands on the block's center at x + 0.5, so its block position floors back
        // to the crop's position.
        assertEquals(pos, triffid.blockPosition());
        assertEquals(variant, triffid.getVariant());
        assertEquals(health, triffid.getMaxHealth());
        assertEquals(health, triffid.getHealth());
    }

    @Test
    void eachSeedGrowsItsTriffidOnFarmlandAndStoneRefusesIt() {
        // Young from the normal seed with 14 health, alpha from the alpha seed with 48. The
        // different x values keep the two runs in separate columns so their entity queries don't
        // overlap.
        plantAndGrow(false, ModItems.TRIFFID_SEED.get(), ModBlocks.TRIFFID_CROP.get(), 0, Variant.YOUNG, 14.0F);
        plantAndGrow(true, ModItems.TRIFFID_SEED_ALPHA.get(), ModBlocks.TRIFFID_CROP_ALPHA.get(), 10, Variant.ALPHA, 48.0F);

        BlockPos stone = new BlockPos(20, 64, 0);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // A survival player still holds all 3 seeds, which shows that stone took no crop.
        assertEquals(3, useSeeds(new ServerPlayer(level), ModItems.TRIFFID_SEED.get(), stone).getCount());
        assertTrue(level.getBlockState(stone.above()).isAir());
    }
}
