// Stand-in for Minecraft's DimensionType: not the game.
package net.minecraft.world.level.dimension;

/** A dimension type; the mod only names it by its key. */
public class DimensionType {
}
