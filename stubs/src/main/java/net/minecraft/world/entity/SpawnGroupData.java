// Stand-in for Minecraft's SpawnGroupData: not the game.
package net.minecraft.world.entity;

/** Data shared by the mobs of one spawn group. */
public interface SpawnGroupData {
}
