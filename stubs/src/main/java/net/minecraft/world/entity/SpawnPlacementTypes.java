// Stand-in for Minecraft's SpawnPlacementTypes: not the game.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() {
        @Override
        public String toString() { return "on_ground"; }
    };

    private SpawnPlacementTypes() {}
}
