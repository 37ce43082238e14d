// Stand-in for Minecraft's TargetGoal: only what the Zalvovel mod uses; not the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** A goal that picks the mob's target, and keeps it while it lives and stays within follow range. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && canAttack(target)
                && mob.distanceToSqr(target) <= getFollowDistance() * getFollowDistance();
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    /** A living target that is no spectator and, if a player, not invulnerable as in creative. */
    protected boolean canAttack(LivingEntity target) {
        return target != mob && target.isAlive() && !target.isSpectator()
                && !(target instanceof Player player && player.getAbilities().invulnerable);
    }
}
