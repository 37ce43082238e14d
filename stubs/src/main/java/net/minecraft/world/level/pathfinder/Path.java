// Stand-in for Minecraft's Path: not the game.
package net.minecraft.world.level.pathfinder;

/** A way a mob can walk; here a straight line, so it holds nothing more. */
public final class Path {
}
