/*
 * Turns right-clicks by a mounted player into spit shots from the Triffid they ride. The
 * empty-hand and item right-click events both go through one check chain: the vehicle must be an
 * AbstractTameableTriffid that is tamed, saddled, owned by the rider and off cooldown. The shot
 * aims at the nearest hostile within 20 blocks, or along the rider's view if there is none.
 * TriffidCareUtil.fireSpit then launches the projectile from the Triffid's eye, and the cooldown
 * on the Triffid is re-armed to 20 ticks.
 */
package cz.zalvovel.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Mount-mode spit-fire: while a player is riding their own tamed, saddled Triffid,
 * right-clicking fires a spit at the nearest enemy within 20 blocks, or along the
 * player's view if there is none. Cooldown is kept on the Triffid.
 */
public final class TriffidRidingHandler {

    private TriffidRidingHandler() {}

    private static final double MOUNTED_SPIT_RANGE = 20.0;
    private static final float MOUNTED_SPIT_DAMAGE = 4.0f;
    private static final int MOUNTED_SPIT_POISON_TICKS = 100; // 5 s
    private static final int MOUNTED_SPIT_COOLDOWN_TICKS = 20; // 1 s
    private static final float MOUNTED_SPIT_SPEED = 1.6f;

    public static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        tryShoot(event.getEntity());
    }

    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        tryShoot(event.getEntity());
    }

    private static void tryShoot(Player player) {
        // Player must be riding a Triffid that's saddled + tamed + owned by the same player.
        if (!(player.getVehicle() instanceof AbstractTameableTriffid triffid)) return;
        if (!triffid.isTriffidTamed() || !triffid.isTriffidSaddled()) return;
        if (!triffid.isOwnedBy(player)) return;
        // Enforce the mount-spit cooldown.
        if (!triffid.isMountedSpitReady()) return;

        // Aim at the nearest enemy in range, otherwise along the player's view
        LivingEntity target = findNearestEnemy(player);
        Vec3 origin = triffid.getEyePosition();
        Vec3 dir;
        if (target != null) {
            // The vector runs from the Triffid's eye to the target's eye and is left unnormalised;
            // fireSpit normalises it, so the distance does not change the speed.
            dir = target.getEyePosition().subtract(origin);
        } else {
            dir = player.getViewVector(1.0f);
        }

        // A poison amplifier of 0 means Poison I.
        TriffidCareUtil.fireSpit(triffid, origin, dir,
                MOUNTED_SPIT_DAMAGE, MOUNTED_SPIT_POISON_TICKS, 0, MOUNTED_SPIT_SPEED);
        // Re-arm the cooldown so the next spit has to wait.
        triffid.setMountedSpitCooldown(MOUNTED_SPIT_COOLDOWN_TICKS);
    }

    private static LivingEntity findNearestEnemy(Player player) {
        // The inflated box is a cube, and the distanceTo check trims its corners to a 20-block
        // radius. The player's own Triffids are excluded, including the one being ridden. The
        // nearest is chosen by squared distance, which orders the same way as real distance, and
        // the result is null when nothing qualifies.
        return player.level().getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(MOUNTED_SPIT_RANGE),
                e -> e.isAlive() && e != player
                        && !(e instanceof AbstractTameableTriffid t && t.isOwnedBy(player))
                        && (e.distanceTo(player) <= MOUNTED_SPIT_RANGE)
                        && (e instanceof Monster || e instanceof Enemy))
                .stream()
                .min((a, b) -> Double.compare(a.distanceToSqr(player), b.distanceToSqr(player)))
                .orElse(null);
    }
}
