// Stand-in for Minecraft's HurtByTargetGoal: only what the Zalvovel mod uses; not the game.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

/** Targets whoever last hurt the mob. */
public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
    }

    @Override
    public boolean canUse() {
        throw new UnsupportedOperationException("The stand-in does not run retaliation yet");
    }
}
