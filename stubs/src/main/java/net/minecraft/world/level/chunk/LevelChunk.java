// Stand-in for Minecraft's LevelChunk: not the game.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

/** A loaded chunk, reading its level's blocks. */
public record LevelChunk(ServerLevel level) {
    public int getHeight(Heightmap.Types type, int x, int z) {
        return level.getHeightmapPos(type, new BlockPos(x, 0, z)).getY() - 1;
    }
}
