/*
 * Runs a wild Triffid's dormant/awake cycle, rolls its spawn Variant, counts bees eaten, and turns
 * the Variant plus the tamed, saddled, docked and bee-fed flags into attribute values. While
 * dormant, the server-side tick scans for nearby players every 10 ticks and wakes the Triffid when
 * one is inside a radius built from the player's movement, the light level and the Variant. Once
 * awake, the Triffid counts ticks without a living target and drops back to dormant after the
 * linger time. finalizeSpawn, readAdditionalSaveData and onBeeEaten all end in
 * recomputeTriffidAttributes, the single place where the health, damage, scale and speed base
 * values are written. Awake, Variant and bee-fed live in synced entity data; the disturbance
 * counter and the bee count are plain fields.
 */
package cz.zalvovel.entity;

import cz.zalvovel.entity.ai.AwakeTargetGoal;
import cz.zalvovel.entity.ai.BeeEater;
import cz.zalvovel.entity.ai.BeeEatingGoal;
import cz.zalvovel.entity.ai.Wakeable;

import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

/**
 * The Triffid mob. A wild Triffid stays dormant until a nearby player disturbs it
 * (proximity, modulated by stealth, noise and light), then hunts until it has had no
 * living target for a while.
 *
 * <p>Three Variants are rolled on spawn:
 * <ul>
 *   <li>{@link Variant#YOUNG} (~30%) — smaller, weak stinger, shorter detection range</li>
 *   <li>{@link Variant#ADULT} (~60%) — the default variant</li>
 *   <li>{@link Variant#ALPHA} (~10%) — bigger and tankier than Adult, slightly slower</li>
 * </ul>
 *
 * <p>Wake-up state, Variant and bee-fed state are SynchedEntityData so clients see them.
 */
public class TriffidEntity extends AbstractTameableTriffid implements Wakeable, BeeEater {

    /** Spawn size tier. Once tamed or bee-fed, stats are floored or replaced by
     *  the tamed/saddled/bee-fed values. */
    public enum Variant {
        YOUNG, ADULT, ALPHA;

        /**
         * Any negative id, or any id of 3 or more, maps to ADULT rather than throwing; for example
         * byId(5) returns ADULT.
         */
        public static Variant byId(int id) {
            Variant[] all = values();
            return id >= 0 && id < all.length ? all[id] : ADULT;
        }
    }

    private static final EntityDataAccessor<Boolean> DATA_AWAKE =
            SynchedEntityData.defineId(TriffidEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds the Variant ordinal. It is always read back through Variant.byId, so an unknown value
     * reads as ADULT.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.defineId(TriffidEntity.class, EntityDataSerializers.INT);
    /** One-shot flag set by {@link #onBeeEaten} when the Triffid has eaten
     *  {@link #BEES_REQUIRED_TO_GROW} bees. Drives the bigger scale and stats.
     *  Sticky — bees don't un-grow. */
    private static final EntityDataAccessor<Boolean> DATA_BEE_FED =
            SynchedEntityData.defineId(TriffidEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * finalizeSpawn checks Alpha first. A roll r below 0.10 gives Alpha, r below 0.40 (0.10 +
     * 0.30) gives Young, and anything else gives Adult, which makes 10%, 30% and 60%.
     */
    private static final float YOUNG_SPAWN_CHANCE = 0.30f;
    private static final float ALPHA_SPAWN_CHANCE = 0.10f;

    // Max health per Variant.
    private static final double YOUNG_MAX_HEALTH = 14.0;
    private static final double ADULT_MAX_HEALTH = 26.0;
    private static final double ALPHA_MAX_HEALTH = 48.0;
    /** Tamed Triffids floor their max health at these values. */
    private static final double TAMED_MIN_HEALTH = 40.0;
    /**
     * Used instead of TAMED_MIN_HEALTH once a tamed Triffid is also saddled. Because the floor is
     * applied with Math.max, a tamed, saddled Alpha keeps its 48.
     */
    private static final double SADDLED_MIN_HEALTH = 44.0;
    /** Bee-fed Triffid max health, beyond the tamed floors. */
    private static final double BEE_FED_HEALTH = 56.0;

    // Sting damage per Variant.
    private static final float YOUNG_DAMAGE = 2.0f;
    private static final float ADULT_DAMAGE = 4.0f;
    private static final float ALPHA_DAMAGE = 7.0f;
    /**
     * The damage floors work like the health floors: they go through Math.max with the Variant
     * damage, so a tamed Alpha keeps 7.
     */
    private static final float TAMED_MIN_DAMAGE = 5.0f;
    private static final float SADDLED_MIN_DAMAGE = 6.0f;
    /** Bee-fed Triffids hit slightly harder. */
    private static final float BEE_FED_DAMAGE = 8.0f;
    /** Flat damage bonus for tamed Triffids that are not docked, on top of the
     *  tamed/saddled floor. */
    public static final float TAMED_STINGER_DAMAGE_BONUS = 1.0f;

    // Visual scale per Variant.
    private static final double YOUNG_SCALE = 0.60;
    private static final double ADULT_SCALE = 1.00;
    private static final double ALPHA_SCALE = 1.50;
    /**
     * Applied only to tamed Triffids. It lifts Young (0.60) and Adult (1.00) to 1.05 and leaves
     * Alpha at 1.50.
     */
    private static final double TAMED_MIN_SCALE = 1.05;
    /** Bee-fed scale — replaces the Variant/tamed scale entirely. */
    private static final double BEE_FED_SCALE = 1.65;

    // Sting reach. Young's smaller body has a tighter reach, so it has to close before stinging.
    private static final double ADULT_STING_RANGE = 4.5;
    private static final double YOUNG_STING_RANGE = 2.5;

    // Proximity detection rings.
    private static final double YOUNG_DETECTION_MULTIPLIER = 0.6;
    /** Player crouched → wakes inside this range. */
    private static final double QUIET_RADIUS = 4.0;
    /** Player walking / idle (un-crouched) → wakes inside this range. */
    private static final double WALK_RADIUS = 7.0;
    /** Player sprinting / falling → wakes inside this range. */
    private static final double LOUD_RADIUS = 12.0;
    /** Scan period in ticks; the proximity scan only runs every 10 ticks (≈ 500 ms)
     *  to keep entity lookups cheap. */
    private static final int SCAN_INTERVAL_TICKS = 10;
    /** Once awake, the Triffid goes dormant again after having no living target for this
     *  many ticks (~15 s). */
    private static final int AWAKE_LINGER_TICKS = 300;

    /** Light bonus: a player standing in a block this bright or brighter wakes the Triffid
     *  at +LIT_RADIUS_BONUS over their stealth/loudness-derived radius. */
    private static final int LIT_LIGHT_LEVEL_THRESHOLD = 8;
    private static final double LIT_RADIUS_BONUS = 2.0;

    // Number of bees a Triffid must eat to become bee-fed (bigger + hits harder).
    // Persisted; the growth is permanent.
    public static final int BEES_REQUIRED_TO_GROW = 5;

    /** Per-tick counter used by the wake logic to know when to drop the AWAKE flag. */
    private int ticksSinceLastDisturbance;

    /** Count of bees already consumed. Increments in {@link #onBeeEaten}; once it
     *  reaches {@link #BEES_REQUIRED_TO_GROW} the {@link #DATA_BEE_FED} flag flips (once)
     *  and the Triffid's attributes get bumped. */
    private int beesEaten;

    public TriffidEntity(EntityType<? extends TriffidEntity> type, Level level) {
        super(type, level);
    }

    /**
     * These are the entity type's defaults. finalizeSpawn and readAdditionalSaveData overwrite the
     * base values through recomputeTriffidAttributes, and the speed of 0.18 and scale of 1.0 equal
     * the Adult numbers used there.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, ADULT_MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, 0.18)
                // Seeded at Adult's values; recomputeTriffidAttributes() sets the
                // per-Variant numbers afterwards.
                .add(Attributes.ATTACK_DAMAGE, ADULT_DAMAGE)
                .add(Attributes.FOLLOW_RANGE, 24.0)
                .add(Attributes.SCALE, ADULT_SCALE)
                .add(Attributes.ARMOR, 0.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults are dormant, ADULT and not bee-fed. A save without a Variant key keeps ADULT
        // because readAdditionalSaveData leaves the value untouched.
        builder.define(DATA_AWAKE, false);
        builder.define(DATA_VARIANT, Variant.ADULT.ordinal());
        builder.define(DATA_BEE_FED, false);
    }

    @Override
    protected void registerGoals() {
        // Order: highest priority first.
        //   Goals: 1. sting attack, 2. bee eating.
        //   Targets: 1. retaliate against attackers, 2. players while awake, 3. zombies while awake.
        goalSelector.addGoal(1, new StingAttackGoal(this));
        goalSelector.addGoal(2, new BeeEatingGoal(this, BEES_REQUIRED_TO_GROW));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new AwakeTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(3, new AwakeTargetGoal<>(this, Zombie.class, false));
    }

    @Override
    public void tick() {
        super.tick();
        // All wake logic runs on the server; clients only see the synced awake flag.
        if (!(level() instanceof ServerLevel sl)) return;
        // Docked and tamed Triffids never wake up on their own — they're under player control.
        if (isTriffidDocked() || isTriffidTamed()) return;

        // Only wild, undocked Triffids reach this point. For docked or tamed ones the linger
        // countdown below is skipped too, so their awake flag is left as it is.
        if (!isAwake()) {
            // Only sense disturbances every SCAN_INTERVAL_TICKS.
            if (tickCount % SCAN_INTERVAL_TICKS == 0) {
                // Runs when this entity's own tickCount is a multiple of 10, so Triffids spawned
                // on different ticks scan on different ticks.
                scanForDisturbance(sl);
            }
            return;
        }

        // Linger logic: if no living target and length of time elapsed > AWAKE_LINGER_TICKS,
        // drop the AWAKE flag (back to dormant).
        if (getTarget() != null && getTarget().isAlive()) {
            // A live target holds the counter at zero, so the countdown starts only once the
            // target dies or is cleared, or if there never was one.
            ticksSinceLastDisturbance = 0;
        } else {
            ticksSinceLastDisturbance++;
            // The flag drops on the 301st consecutive tick without a living target. The counter is
            // then left at 301 until wakeUp resets it on the next disturbance.
            if (ticksSinceLastDisturbance > AWAKE_LINGER_TICKS) {
                setAwake(false);
            }
        }
    }

    /**
     * Proximity wake check. The wake radius factors in (a) the player's crouch state,
     * (b) whether they're sprinting / falling, and (c) the raw light level of the block
     * they're standing in.
     */
    private void scanForDisturbance(ServerLevel sl) {
        // Use the largest possible radius (LOUD + LIT_BONUS) as the initial filter;
        // per-player we then narrow down via the actual distance.
        double maxRadius = LOUD_RADIUS + LIT_RADIUS_BONUS;
        // Inflating the bounding box gives a cube, and the Euclidean check below makes the real
        // cut. maxRadius of 14 equals the largest value detectionRadiusFor can return (LOUD_RADIUS
        // plus the light bonus), so no player who could wake the Triffid is filtered out here.
        AABB scanBox = getBoundingBox().inflate(maxRadius);
        List<Player> nearby = sl.getEntitiesOfClass(Player.class, scanBox,
                p -> p.isAlive() && !p.isSpectator());
        for (Player player : nearby) {
            // Measured between the entities' positions, not between their bounding boxes.
            double dist = Math.sqrt(player.distanceToSqr(this));
            double wakeRadius = detectionRadiusFor(player, sl);
            // The first player in range wakes the Triffid and ends the scan; any remaining players
            // are not checked.
            if (dist <= wakeRadius) {
                wakeUp();
                return;
            }
        }
    }

    private double detectionRadiusFor(Player player, ServerLevel sl) {
        // Sprinting or falling = loud. Crouching = quiet. Otherwise baseline.
        double baseRadius;
        // Sprinting or falling takes precedence over crouching, so a crouched player who has
        // fallen more than 0.5 blocks still counts as loud.
        if (player.isSprinting() || player.fallDistance > 0.5) {
            baseRadius = LOUD_RADIUS;
        } else if (player.isCrouching()) {
            baseRadius = QUIET_RADIUS;
        } else {
            baseRadius = WALK_RADIUS;
        }
        // Lit player → larger wake radius.
        int light = sl.getMaxLocalRawBrightness(player.blockPosition());
        if (light >= LIT_LIGHT_LEVEL_THRESHOLD) {
            baseRadius += LIT_RADIUS_BONUS;
        }
        // Young Variant has tighter perception — easier to surprise.
        if (isYoung()) {
            // Applied last, so it also scales the light bonus. A crouched player in darkness wakes
            // a Young Triffid only at 4 × 0.6 = 2.4 blocks.
            baseRadius *= YOUNG_DETECTION_MULTIPLIER;
        }
        return baseRadius;
    }

    private void wakeUp() {
        // Resetting the counter also clears any count left from the previous awake period, such as
        // the 301 left after a linger timeout.
        setAwake(true);
        ticksSinceLastDisturbance = 0;
    }

    // ===== Spawn variant selection =====

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData spawnData) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, spawnData);
        float r = random.nextFloat();
        Variant v = r < ALPHA_SPAWN_CHANCE ? Variant.ALPHA
                : r < ALPHA_SPAWN_CHANCE + YOUNG_SPAWN_CHANCE ? Variant.YOUNG
                : Variant.ADULT;
        // The Variant must be set before the recompute, because recomputeTriffidAttributes reads
        // it from synced data.
        setVariant(v);
        // Apply the new Variant's attribute numbers.
        recomputeTriffidAttributes();
        // Set explicit HP after the attribute change so health matches the spawn variant's max.
        this.setHealth(getMaxHealth());
        return result;
    }

    // ===== Save data =====

    @Override
    public void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        // Saved by ordinal; the loader clamps out-of-range ids to ADULT.
        out.putByte("Variant", (byte) getVariant().ordinal());
        // Bee count is saved so partial progress survives a save/reload.
        out.putInt("BeesEaten", beesEaten);
        // BeeFed is saved separately from the count, so the grown state is restored directly
        // rather than re-derived from BeesEaten.
        out.putBoolean("BeeFed", isBeeFed());
    }

    @Override
    public void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        // The byte is widened to int. A missing key yields -1, in which case the synced default of
        // ADULT is kept.
        int variantId = in.getByteOr("Variant", (byte) -1);
        if (variantId >= 0) {
            setVariant(Variant.byId(variantId));
        }
        beesEaten = in.getIntOr("BeesEaten", 0);
        setBeeFed(in.getBooleanOr("BeeFed", false));
        // Runs after the Variant and bee-fed flag are restored, so the base values written match
        // the loaded state. Current health is not changed here.
        recomputeTriffidAttributes();
    }

    // ===== Synced-data accessors =====

    @Override
    public boolean isAwake() {
        return this.entityData.get(DATA_AWAKE);
    }

    public void setAwake(boolean awake) {
        this.entityData.set(DATA_AWAKE, awake);
    }

    public Variant getVariant() {
        // Each call maps the synced ordinal through byId, so a client that receives an unknown
        // ordinal sees ADULT.
        return Variant.byId(this.entityData.get(DATA_VARIANT));
    }

    public void setVariant(Variant variant) {
        this.entityData.set(DATA_VARIANT, variant.ordinal());
    }

    public boolean isYoung() {
        return getVariant() == Variant.YOUNG;
    }

    // ===== Bee-eater =====

    public boolean isBeeFed() {
        return this.entityData.get(DATA_BEE_FED);
    }

    public void setBeeFed(boolean value) {
        this.entityData.set(DATA_BEE_FED, value);
    }

    @Override
    public void onBeeEaten() {
        // The counter keeps rising past 5, while the !isBeeFed() check makes growth happen only
        // once. The 5th bee grows the Triffid; the 6th only raises the count to 6.
        beesEaten++;
        if (beesEaten >= BEES_REQUIRED_TO_GROW && !isBeeFed()) {
            setBeeFed(true);
            // Order matters: set the flag, then recompute to raise max health to 56 and scale to
            // 1.65, then setHealth to fill the new maximum before Regeneration II runs for 8
            // seconds.
            recomputeTriffidAttributes();
            this.setHealth(this.getMaxHealth());
            // Regen flourish as the Triffid grows.
            this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 160, 1));
        }
    }

    public double getStingRange() {
        // Only Young differs, at 2.5 blocks; Adult and Alpha share 4.5.
        return isYoung() ? YOUNG_STING_RANGE : ADULT_STING_RANGE;
    }

    // ===== Docked / tamed damage hooks =====

    @Override
    public float getTriffidAttackDamage() {
        // Docked wild Triffids deal no damage.
        if (isTriffidDocked() && !isTriffidTamed()) return 0.0f;

        // Bee-fed Triffids always hit at BEE_FED_DAMAGE.
        if (isBeeFed()) return BEE_FED_DAMAGE;

        // The docked-wild check comes first, so such a Triffid returns 0 even when bee-fed.
        // Examples: a wild Alpha returns 7; a tamed, docked Young returns max(2, 5) = 5; a tamed,
        // saddled, undocked Young returns max(2, 6) + 1 = 7.
        float base = variantBaseDamage();
        // Tamed Triffids floor their Variant baseline so a tame Young Triffid still hits
        // harder than its wild counterpart; the saddle raises the floor further.
        if (isTriffidTamed()) {
            float floor = isTriffidSaddled() ? SADDLED_MIN_DAMAGE : TAMED_MIN_DAMAGE;
            base = Math.max(base, floor);
            // Tamed but not docked → flat bonus on top.
            if (!isTriffidDocked()) {
                // A Triffid tamed through tryTameWithOil is docked at that moment, so it gets no
                // bonus while it stays docked.
                base += TAMED_STINGER_DAMAGE_BONUS;
            }
        }
        return base;
    }

    private float variantBaseDamage() {
        // The switch expression must cover every Variant, so adding a Variant needs a case here
        // and in the two helpers below.
        return switch (getVariant()) {
            case YOUNG -> YOUNG_DAMAGE;
            case ADULT -> ADULT_DAMAGE;
            case ALPHA -> ALPHA_DAMAGE;
        };
    }

    // ===== Variant helpers (read/write attributes) =====

    private double variantBaseHealth() {
        return switch (getVariant()) {
            case YOUNG -> YOUNG_MAX_HEALTH;
            case ADULT -> ADULT_MAX_HEALTH;
            case ALPHA -> ALPHA_MAX_HEALTH;
        };
    }

    private double variantBaseScale() {
        return switch (getVariant()) {
            case YOUNG -> YOUNG_SCALE;
            case ADULT -> ADULT_SCALE;
            case ALPHA -> ALPHA_SCALE;
        };
    }

    @Override
    public void recomputeTriffidAttributes() {
        double maxHp = variantBaseHealth();
        double scale = variantBaseScale();
        // Young's 0.22 is the fastest wild speed and Alpha's 0.15 the slowest; Adult's 0.18
        // matches createAttributes.
        double moveSpeed = isYoung() ? 0.22 : (getVariant() == Variant.ALPHA ? 0.15 : 0.18);

        // Health and scale use Math.max floors, but speed is replaced outright, so a tamed Alpha
        // goes from 0.15 to 0.25.
        if (isTriffidTamed()) {
            maxHp = Math.max(maxHp, isTriffidSaddled() ? SADDLED_MIN_HEALTH : TAMED_MIN_HEALTH);
            scale = Math.max(scale, TAMED_MIN_SCALE);
            // Saddled Triffids move a bit faster than tamed, unsaddled ones.
            moveSpeed = isTriffidSaddled() ? 0.28 : 0.25;
        }
        // Bee-fed values override the Variant and tamed/saddled health and scale.
        if (isBeeFed()) {
            // Bee-feeding does not touch speed: a bee-fed wild Young keeps 0.22 and a bee-fed
            // tamed, saddled one keeps 0.28. Health becomes 56, which exceeds even a saddled
            // Alpha's 48.
            maxHp = BEE_FED_HEALTH;
            scale = BEE_FED_SCALE;
        }

        var hp = getAttribute(Attributes.MAX_HEALTH);
        // The null checks skip any attribute the entity lacks; all four are registered in
        // createAttributes.
        if (hp != null) hp.setBaseValue(maxHp);
        var dmg = getAttribute(Attributes.ATTACK_DAMAGE);
        // Taken from getTriffidAttackDamage, so the value also reflects the docked, tamed and
        // bee-fed flags; a docked wild Triffid gets 0.
        if (dmg != null) dmg.setBaseValue(getTriffidAttackDamage());
        var sc = getAttribute(Attributes.SCALE);
        if (sc != null) sc.setBaseValue(scale);
        var spd = getAttribute(Attributes.MOVEMENT_SPEED);
        if (spd != null) spd.setBaseValue(moveSpeed);
    }
}
