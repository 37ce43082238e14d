// Stand-in for Minecraft's Biome: not the game.
package net.minecraft.world.level.biome;

/** A biome; the mod only names biomes by their keys. */
public class Biome {
}
