// Stand-in for Minecraft's RangedAttackGoal: not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

import org.jspecify.annotations.Nullable;

/** Attacks the mob's target from range, once in each interval. */
public class RangedAttackGoal extends Goal {
    private final RangedAttackMob rangedAttackMob;
    private final Mob mob;
    private @Nullable LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private final int attackIntervalMin;
    private final int attackIntervalMax;
    private final float attackRadius;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax,
            float attackRadius) {
        this.rangedAttackMob = mob;
        this.mob = (Mob) mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive()) {
            return false;
        }
        this.target = target;
        return true;
    }

    @Override
    public void stop() {
        target = null;
        attackTime = -1;
    }

    /**
     * Walks up to within the radius and looks at the target; once the wait is over, attacks with
     * the distance factor and waits again, between the minimum and maximum as the distance grows.
     */
    @Override
    public void tick() {
        double distance = mob.distanceTo(target);
        if (distance > attackRadius) {
            mob.getNavigation().moveTo(target, speedModifier);
        } else {
            mob.getNavigation().stop();
        }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        float factor = (float) distance / attackRadius;
        if (--attackTime == 0) {
            rangedAttackMob.performRangedAttack(target, Math.max(0.1F, Math.min(factor, 1.0F)));
        }
        if (attackTime <= 0) {
            attackTime = (int) Math.floor(factor * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        }
    }
}
