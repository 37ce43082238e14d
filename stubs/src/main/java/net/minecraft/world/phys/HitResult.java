// Stand-in for Minecraft's HitResult: not the game.
package net.minecraft.world.phys;

/** Where a ray or a projectile struck. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }
}
