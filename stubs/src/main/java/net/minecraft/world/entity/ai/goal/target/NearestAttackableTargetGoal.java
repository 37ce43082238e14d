// Stand-in for Minecraft's NearestAttackableTargetGoal: only what the Zalvovel mod uses; not the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

import org.jspecify.annotations.Nullable;

/**
 * Targets the nearest living entity of a class within follow range that the selector accepts,
 * searching on about one call in randomInterval. Sight is not checked: nothing blocks it here.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    private final TargetingConditions.@Nullable Selector selector;
    protected @Nullable LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
            boolean mustReach, TargetingConditions.@Nullable Selector selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
            return false;
        }
        ServerLevel level = (ServerLevel) mob.level();
        double range = getFollowDistance();
        target = level.getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range),
                        candidate -> mob.distanceToSqr(candidate) <= range * range && canAttack(candidate)
                                && (selector == null || selector.test(candidate, level)))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }
}
