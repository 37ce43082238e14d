/*
 * Drives a TriffidEntity toward its current target and, once the target is within the triffid's
 * sting range, damages it at most once every 30 ticks. Whether the goal may run depends on the
 * triffid's awake, tamed and docked state, which canContinueToUse checks again every tick. Untamed
 * stings add Blindness and Poison whose level rises with consecutive stings on the same target.
 * That count is tracked in lastHitTarget and consecutiveHits until the goal stops.
 */
package cz.zalvovel.entity;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Melee sting goal — the triffid's only hostile combat behaviour.
 * Untamed triffids add Blindness + Poison; tamed ones only deal damage.
 */
public class StingAttackGoal extends Goal {

    /** Cooldown between stings (in ticks, 30 ticks = 1.5 s). */
    private static final int COOLDOWN_TICKS = 30;

    /** Duration of all debuffs in ticks (100 ticks = 5 s). */
    private static final int EFFECT_DURATION_TICKS = 100;

    /** Maximum amplifier (III = indices 0..2). */
    private static final int MAX_EFFECT_AMPLIFIER = 2;

    private final TriffidEntity triffid;
    private int attackCooldown;

    /** Tracks consecutive hits on the same target for amplifier escalation. */
    private LivingEntity lastHitTarget;
    private int consecutiveHits;

    public StingAttackGoal(TriffidEntity triffid) {
        this.triffid = triffid;
        // Claiming MOVE and LOOK keeps other goals that need those flags from steering the triffid
        // while this goal runs.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = triffid.getTarget();
        // Docked, untamed triffids are defenseless and never sting. Otherwise the triffid
        // stings when it is awake or tamed.
        boolean defenseless = triffid.isTriffidDocked() && !triffid.isTriffidTamed();
        boolean canAct = triffid.isAwake() || triffid.isTriffidTamed();
        // A tamed triffid may sting even while docked, and an undocked one needs isAwake or tamed
        // status. An absent or dead target always blocks use.
        return canAct && !defenseless && target != null && target.isAlive();
    }

    @Override
    public boolean canContinueToUse() {
        return this.canUse();
    }

    @Override
    public void start() {
        // Resetting to zero lets the first sting land on the first tick the target is in range.
        this.attackCooldown = 0;
    }

    @Override
    public void stop() {
        this.lastHitTarget = null;
        this.consecutiveHits = 0;
        this.triffid.getNavigation().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = triffid.getTarget();
        if (target == null) return;

        triffid.getLookControl().setLookAt(target, 30.0F, 30.0F);

        // Narrow melee range — the triffid must physically close the gap.
        double meleeRange = triffid.getStingRange();
        double distSq = triffid.distanceToSqr(target);

        // Squared distances avoid a square root. With a range of 2.0, a target 1.8 blocks away
        // gives 3.24, which is under 4.0, so the triffid stops and can sting.
        if (distSq > meleeRange * meleeRange) {
            triffid.getNavigation().moveTo(target, 1.0D);
        } else {
            triffid.getNavigation().stop();
        }

        // The cooldown is decremented only after movement, so the triffid keeps closing in while
        // it waits.
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
            return;
        }

        // Trigger the sting only when within melee range
        if (distSq <= meleeRange * meleeRange) {
            performSting(target);
            this.attackCooldown = COOLDOWN_TICKS;
        }
    }

    /** Deals damage and, for untamed triffids, applies Blindness + Poison. */
    private void performSting(LivingEntity target) {
        if (target != this.lastHitTarget) {
            this.lastHitTarget = target;
            this.consecutiveHits = 0;
        }

        // Always apply damage via server-safe method
        if (this.triffid.level() instanceof ServerLevel serverLevel) {
            boolean hit = target.hurtServer(serverLevel, this.triffid.damageSources().mobAttack(this.triffid),
                    this.triffid.getTriffidAttackDamage());
            // A rejected hit returns before any effects and before consecutiveHits changes, so
            // misses do not escalate.
            if (!hit) return;
        } else {
            return; // Guard: never apply effects on client-side
        }

        // Tamed mode: damage only, no debuffs.
        // Aggressive mode: Poison + Blindness with escalating amplifier (I → II → III).
        if (!this.triffid.isTriffidTamed()) {
            // Trace on one target: the first sting uses amplifier 0 (I), the second 1 (II), and
            // the third and later 2 (III), because the counter itself is capped at 2.
            int amplifier = Math.min(this.consecutiveHits, MAX_EFFECT_AMPLIFIER);
            target.addEffect(new MobEffectInstance(
                    MobEffects.BLINDNESS, EFFECT_DURATION_TICKS, amplifier));
            target.addEffect(new MobEffectInstance(
                    MobEffects.POISON, EFFECT_DURATION_TICKS, amplifier));
        }

        // Only increment when we actually hit — further hits after III stay at III
        this.consecutiveHits = Math.min(this.consecutiveHits + 1, MAX_EFFECT_AMPLIFIER);
    }
}
