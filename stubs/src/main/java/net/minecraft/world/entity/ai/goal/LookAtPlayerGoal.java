// Stand-in for Minecraft's LookAtPlayerGoal: not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.jspecify.annotations.Nullable;

/** On about one tick in 50, looks at the nearest entity of a type within a distance for 40 to 79 ticks. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    private @Nullable LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // The game makes this roll with a chance given to the constructor, 0.02 by default; this
        // stub always uses 0.02.
        if (mob.getRandom().nextFloat() >= 0.02F) {
            return false;
        }
        // In the game, a mob that has a target looks at that target; this stub ignores the target
        // and always searches for the nearest entity.
        lookAt = mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance),
                e -> e != mob && mob.distanceTo(e) <= lookDistance).stream()
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        return lookAt.isAlive() && mob.distanceTo(lookAt) <= lookDistance && lookTime > 0;
    }

    @Override
    public void start() { lookTime = 40 + mob.getRandom().nextInt(40); }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(lookAt, 10.0F, 10.0F);
        lookTime--;
    }
}
