// Stand-in for Minecraft's WorldGenLevel: not the game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** The level as a feature sees it while it places itself. */
public interface WorldGenLevel extends ServerLevelAccessor, BlockGetter {
    BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos);

    int getMinY();

    int getMaxY();

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean addFreshEntity(Entity entity);
}
