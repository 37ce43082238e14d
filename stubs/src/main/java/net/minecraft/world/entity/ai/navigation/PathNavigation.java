// Stand-in for Minecraft's PathNavigation: not the game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.jspecify.annotations.Nullable;

/** Where a mob is walking to, and how fast. */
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
}
