// Stand-in for Minecraft's LevelStem: not the game.
package net.minecraft.world.level.dimension;

/** A dimension's definition; the mod only names it by its key. */
public class LevelStem {
}
