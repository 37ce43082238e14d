// Stand-in for Minecraft's RangedAttackMob: not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

/** A mob that attacks from range. */
public interface RangedAttackMob {
    void performRangedAttack(LivingEntity target, float distanceFactor);
}
