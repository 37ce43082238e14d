/*
 * A target-selection goal that looks for the nearest entity of a given class, like the vanilla
 * one, but only while the owning mob reports itself awake. Both the start check and the
 * keep-running check are gated, so falling asleep drops the current target.
 */
package cz.zalvovel.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * Generické cílovací goal pro {@link Wakeable} moby – cílí jen když je mob probuzený.
 */
public class AwakeTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    /**
     * This is the same object as the mob, held through its Wakeable type so that isAwake can be
     * called.
     */
    private final Wakeable owner;

    public <M extends Mob & Wakeable> AwakeTargetGoal(M mob, Class<T> targetClass, boolean checkSight) {
        // An interval of 10 makes the superclass search only on about one call in ten, mustReach
        // is false, and a null predicate accepts any entity of the target class.
        super(mob, targetClass, 10, checkSight, false, null);
        this.owner = mob;
    }

    @Override
    public boolean canUse() {
        // The awake flag is checked first, so a sleeping mob skips the entity search entirely.
        return owner.isAwake() && super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        return owner.isAwake() && super.canContinueToUse();
    }
}
