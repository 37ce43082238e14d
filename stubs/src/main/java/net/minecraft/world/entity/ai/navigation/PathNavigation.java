// Stand-in for Minecraft's PathNavigation: not the game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Walks a mob straight to a spot, or toward an entity until the two touch, at its speed times the
 * modifier. It can't climb: nothing more than a block above the mob's feet can be reached.
 */
public class PathNavigation {
    protected final Mob mob;
    private @Nullable Entity targetEntity;
    private @Nullable Vec3 targetPos;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public @Nullable Path createPath(Entity entity, int accuracy) {
        return canReach(entity.getY()) ? new Path() : null;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        boolean reachable = moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
        targetEntity = reachable ? entity : null;
        return reachable;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        stop();
        this.speedModifier = speedModifier;
        targetPos = canReach(y) ? new Vec3(x, y, z) : null;
        return targetPos != null;
    }

    /**
     * Reachability here is only a height test, unlike the game, which searches a path through the
     * blocks, so walls and gaps never stop a move.
     */
    private boolean canReach(double y) { return y <= mob.getY() + 1.0; }

    public boolean isDone() { return targetPos == null; }

    public void stop() {
        targetEntity = null;
        targetPos = null;
    }

    public void tick() {
        if (targetEntity != null) {
            targetPos = targetEntity.position();
        }
        if (isDone()) {
            return;
        }
        double dx = targetPos.x - mob.getX();
        double dz = targetPos.z - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double gap = targetEntity != null ? (mob.getBbWidth() + targetEntity.getBbWidth()) / 2.0 : 0.0;
        double step = Math.min(mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier, distance - gap);
        if (step > 0.0) {
            // The mob is set straight onto its new spot through any blocks, where the game steers
            // it through its move control.
            mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
        }
        if (targetEntity == null && step >= distance) {
            targetPos = null;
        }
    }
}
