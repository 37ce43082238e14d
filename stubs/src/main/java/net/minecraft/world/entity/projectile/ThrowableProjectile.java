// Stand-in for Minecraft's ThrowableProjectile: not the game.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** A thrown projectile: gravity pulls it, the air slows it, and it strikes the first thing on its path. */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /** Moves along this tick's path in tenths of a block, up to a living entity other than its owner or a block. */
    @Override
    public void tick() {
        super.tick();
        Vec3 move = getDeltaMovement().add(0, -getDefaultGravity(), 0).scale(0.99);
        setDeltaMovement(move);
        int steps = (int) Math.ceil(move.length() * 10);
        for (int i = 0; i < steps; i++) {
            setPos(getX() + move.x / steps, getY() + move.y / steps, getZ() + move.z / steps);
            Entity owner = getOwner();
            List<LivingEntity> hit = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(),
                    e -> e != owner && e.isAlive());
            if (!hit.isEmpty()) {
                onHit(new EntityHitResult(hit.get(0)));
                return;
            }
            if (!level().getBlockState(blockPosition()).isAir()) {
                onHit(new BlockHitResult(position(), Direction.getApproximateNearest(-move.x, -move.y, -move.z),
                        blockPosition(), false));
                return;
            }
        }
    }
}
