// Stand-in for Minecraft's DifficultyInstance: not the game.
package net.minecraft.world;

/** The local difficulty handed to finalizeSpawn. The mod reads nothing from it. */
public class DifficultyInstance {
}
