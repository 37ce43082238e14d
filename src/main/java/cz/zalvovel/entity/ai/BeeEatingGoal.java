/*
 * A goal for BeeEater mobs that picks a live bee within a box around the mob, turns to look at it
 * and, once close enough and off cooldown, eats it with a one-in-four chance. On success it
 * removes the bee, shows particles and plays a sound, then calls onBeeEaten on the mob. The
 * cooldown and the chosen bee are state shared between canUse and tick.
 */
package cz.zalvovel.entity.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.phys.AABB;

/**
 * Goal pro {@link BeeEater} moby: sleduje včelu v okolí a s 25% šancí ji
 * sežere, když je dost blízko.
 */
public class BeeEatingGoal extends Goal {
	/**
	 * Detection uses this both as a box inflation on each side and, squared, as a spherical limit
	 * for picking and continuing.
	 */
	private static final double DETECT_RADIUS = 6.0;
	private static final double EAT_RADIUS = 2.2;
	/**
	 * Ticks of cooldown set after every eating attempt, whether the roll succeeds or not.
	 */
	private static final int COOLDOWN_TICKS = 30;

	private final Mob mob;
	private final BeeEater beeEater;
	private final int targetCount;

	private int eatCooldown;
	private Bee targetBee;

	public <M extends Mob & BeeEater> BeeEatingGoal(M mob, int targetCount) {
		this.mob = mob;
		this.beeEater = mob;
		this.targetCount = targetCount;
		// Claiming only LOOK lets the goal run alongside movement and attack goals.
		this.setFlags(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (!(mob.level() instanceof ServerLevel sl)) return false;

		AABB box = mob.getBoundingBox().inflate(DETECT_RADIUS);
		// The box reaches 6 blocks past each side of the bounding box, so its corners hold bees
		// beyond 6 blocks; those are skipped here, as canContinueToUse would reject them.
		List<Bee> bees = sl.getEntitiesOfClass(Bee.class, box,
			b -> b.isAlive() && mob.distanceToSqr(b) <= DETECT_RADIUS * DETECT_RADIUS);
		if (bees.isEmpty()) {
			targetBee = null;
			return false;
		}
		// The first bee in list order within 6 blocks is taken, not necessarily the nearest.
		targetBee = bees.get(0);
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		// A squared distance is compared with 36, avoiding a square root.
		return targetBee != null && targetBee.isAlive() && mob.distanceToSqr(targetBee) <= DETECT_RADIUS * DETECT_RADIUS;
	}

	@Override
	public void tick() {
		if (targetBee == null || !targetBee.isAlive()) return;
		mob.getLookControl().setLookAt(targetBee, 30f, 30f);

		// The cooldown counts down while the goal runs, one step a tick, so tries come 30 ticks apart.
		if (eatCooldown > 0) {
			eatCooldown--;
			return;
		}
		// The distance is measured between entity positions, so within 2.2 blocks of the mob's
		// position.
		if (mob.distanceTo(targetBee) > EAT_RADIUS) return;

		// The cooldown is set before the random roll, so each attempt, including a failed 25
		// percent roll, costs the full cooldown.
		eatCooldown = COOLDOWN_TICKS;
		if (mob.getRandom().nextFloat() < 0.25f && mob.level() instanceof ServerLevel sl) {
			sl.sendParticles(ParticleTypes.CRIT,
				targetBee.getX(), targetBee.getY(), targetBee.getZ(), 8, 0.2, 0.2, 0.2, 0.05);
			// A null player sends the sound to all nearby players; pitch 1.2 raises it slightly.
			sl.playSound(null, mob.blockPosition(), SoundEvents.GENERIC_EAT.value(),
				SoundSource.HOSTILE, 1.0f, 1.2f);
			targetBee.discard();
			beeEater.onBeeEaten();
			// Clearing the target makes canContinueToUse false, so the goal stops and a later
			// canUse picks a new bee.
			targetBee = null;
		}
	}
}
