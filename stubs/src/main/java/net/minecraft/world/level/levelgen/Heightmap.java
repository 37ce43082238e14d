// Stand-in for Minecraft's Heightmap: not the game.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /** The stand-in reads every kind the same way: the first air block above the highest non-air one. */
    public enum Types {
        WORLD_SURFACE_WG, MOTION_BLOCKING_NO_LEAVES
    }
}
