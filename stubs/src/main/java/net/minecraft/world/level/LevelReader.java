// Stand-in for Minecraft's LevelReader: not the game.
package net.minecraft.world.level;

/** A level as blocks read it, such as whether a block can survive at a position. */
public interface LevelReader extends BlockGetter {
}
