// Stand-in for Minecraft's PathNavigation: not the game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jspecify.annotations.Nullable;

/** Walks a mob straight toward an entity, at its speed times the modifier, until the two touch. */
public class PathNavigation {
    protected final Mob mob;
    private @Nullable Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        this.targetEntity = entity;
        this.speedModifier = speedModifier;
        return true;
    }

    public void stop() { targetEntity = null; }

    public void tick() {
        if (targetEntity == null) {
            return;
        }
        double dx = targetEntity.getX() - mob.getX();
        double dz = targetEntity.getZ() - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier,
                distance - (mob.getBbWidth() + targetEntity.getBbWidth()) / 2.0);
        if (step > 0.0) {
            mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
        }
    }
}
