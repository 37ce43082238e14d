// Stand-in for Minecraft's SpawnPlacementType: not the game.
package net.minecraft.world.entity;

/** Where a natural spawn may stand, such as on the ground. */
public interface SpawnPlacementType {
}
