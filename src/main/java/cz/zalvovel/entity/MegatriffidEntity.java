/*
 * Implements a boss monster that hunts players, fights in melee with added Poison and Blindness,
 * and spits from range through TriffidCareUtil.fireSpit. On every server tick, boss bar progress
 * is set from the health ratio. The enraged flag is then compared with whether health is under
 * half, and on a change the speed and melee damage base values switch between the base and enraged
 * constants, so the phase also reverts if health climbs back. The boss bar's audience follows
 * entity tracking, and die adds fixed item drops, particles and a sound on top of normal death
 * handling.
 */
package cz.zalvovel.entity;

import cz.zalvovel.registry.ModItems;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Boss-tier mega-triffid.
 *
 * <p>A slow, 1300-HP bruiser with a melee attack that poisons and blinds, and a ranged
 * spit for targets at a distance.
 *
 * <p>Beyond the basic attribute block this class wires:
 * <ul>
 *   <li>A server-side {@link ServerBossEvent} shown to every player tracking the entity.</li>
 *   <li>Two-phase behaviour flipping at half HP — the Megatriffid enters "enraged" mode with
 *       increased speed and melee damage.</li>
 *   <li>Guaranteed loot and a death effect.</li>
 * </ul>
 */
public class MegatriffidEntity extends Monster implements RangedAttackMob {

    /** Hit points at full health. */
    public static final double MAX_HP = 1300.0D;

    /** Base melee damage. */
    public static final float BASE_MELEE_DAMAGE = 30.0F;

    /** Enraged melee damage. */
    public static final float ENRAGED_MELEE_DAMAGE = 38.0F;

    /** Base movement speed — slow lumber. */
    public static final double BASE_SPEED = 0.21D;

    /** Enraged movement speed. */
    public static final double ENRAGED_SPEED = 0.26D;

    /** Damage of a single spit launched by the ranged attack. */
    public static final float RANGED_SPIT_DAMAGE = 4.0F;

    /** Poison duration in ticks applied on every spit hit (100 ticks = 5 s). */
    public static final int RANGED_SPIT_POISON_TICKS = 100;

    /** Synced flag flipped when the Megatriffid passes below 50 % HP. */
    private static final EntityDataAccessor<Boolean> DATA_ENRAGED = SynchedEntityData.defineId(
            MegatriffidEntity.class, EntityDataSerializers.BOOLEAN);

    /** Boss bar rendered at the top of the HUD for nearby players. */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            UUID.randomUUID(),
            Component.translatable("entity.zalvovel.megatriffid.name"),
            BossEvent.BossBarColor.GREEN,
            BossEvent.BossBarOverlay.PROGRESS);

    public MegatriffidEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Players shown this bar also get the darkened-screen effect.
        bossEvent.setDarkenScreen(true);
        // Experience granted on death, far above an ordinary monster's.
        this.xpReward = 500;
    }

    // ─────────────────────────────────────────────────────────────
    //  Attributes
    // ─────────────────────────────────────────────────────────────

    public static AttributeSupplier.Builder createAttributes() {
        // Speed and attack damage here are the phase-one values, and tick replaces them when the
        // enraged state flips. Scale 5.8 enlarges the hitbox well beyond a normal mob's.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HP)
                .add(Attributes.MOVEMENT_SPEED, BASE_SPEED)
                .add(Attributes.ATTACK_DAMAGE, BASE_MELEE_DAMAGE)
                .add(Attributes.FOLLOW_RANGE, 48.0D)
                .add(Attributes.SCALE, 5.8D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.85D)
                .add(Attributes.ARMOR, 4.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts unenraged; the first server tick with health under half flips it.
        builder.define(DATA_ENRAGED, false);
    }

    @Override
    protected void registerGoals() {
        // Melee up close, ranged spit at mid-distance, strolling otherwise. Retaliates against
        // attackers first, then hunts the nearest player.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.25D, false));
        // The arguments are speed modifier 1.0, an attack interval between 40 and 60 ticks, and a
        // 22-block attack radius. Both this goal and melee claim movement, so the melee goal at
        // priority 1 takes precedence whenever it can run.
        goalSelector.addGoal(2, new RangedAttackGoal(this, 1.0D, 40, 60, 22.0F));
        goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The false argument means player targeting is not limited to players the boss can
        // currently see.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    // ─────────────────────────────────────────────────────────────
    //  RangedAttackMob — spit
    // ─────────────────────────────────────────────────────────────

    /**
     * Fires a spit from above the eyes towards the target's eyes via
     * {@link TriffidCareUtil#fireSpit}, carrying {@link #RANGED_SPIT_DAMAGE} and
     * {@link #RANGED_SPIT_POISON_TICKS} of poison.
     */
    @Override
    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        // The spit starts one block above the boss's eye position.
        Vec3 origin = getEyePosition().add(0D, 1.0D, 0D);
        // The direction is the raw vector to the target's eyes, not normalised here; the last two
        // arguments to fireSpit are passed through as written.
        Vec3 direction = target.getEyePosition().subtract(origin);
        TriffidCareUtil.fireSpit(this, origin, direction,
                RANGED_SPIT_DAMAGE, RANGED_SPIT_POISON_TICKS, 0, 1.8F);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Effects are added only when the vanilla melee hit landed, so blocked or cancelled hits
        // carry no debuffs.
        boolean hit = super.doHurtTarget(level, target);
        if (hit && target instanceof LivingEntity living) {
            // Amplifier 1 is Poison II, lasting 160 ticks (8 s); Blindness lasts 100 ticks (5 s).
            living.addEffect(new MobEffectInstance(MobEffects.POISON, 160, 1));
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
        }
        return hit;
    }

    // ─────────────────────────────────────────────────────────────
    //  Tick — boss bar HP sync + rage transition + particle cue
    // ─────────────────────────────────────────────────────────────

    @Override
    public void tick() {
        super.tick();

        if (level() instanceof ServerLevel serverLevel) {
            // Progress is the health fraction, so at 650 of 1300 HP the bar shows 0.5.
            bossEvent.setProgress(getHealth() / getMaxHealth());

            // Phase transition — below 50 % HP the Megatriffid enters "enraged" mode.
            boolean shouldEnrage = getHealth() < getMaxHealth() * 0.5F;
            // Comparing with the stored flag means attributes are rewritten only on a change, not
            // every tick. The threshold is strict: at exactly 650 HP the boss is not enraged, but
            // at 649.5 it is.
            if (shouldEnrage != isEnraged()) {
                setEnraged(shouldEnrage);
                AttributeInstance speedAttr = getAttribute(Attributes.MOVEMENT_SPEED);
                // If health rises back above half, for example through regeneration, the base
                // speed 0.21 and damage 30 are restored.
                if (speedAttr != null) speedAttr.setBaseValue(shouldEnrage ? ENRAGED_SPEED : BASE_SPEED);
                AttributeInstance damageAttr = getAttribute(Attributes.ATTACK_DAMAGE);
                if (damageAttr != null) damageAttr.setBaseValue(
                        shouldEnrage ? ENRAGED_MELEE_DAMAGE : BASE_MELEE_DAMAGE);
            }

            // Enraged drip of smoke particles so players can see the second phase.
            if (isEnraged() && tickCount % 20 == 0) {
                // Runs every 20 ticks (once per second) while enraged, emitting 6 smoke particles
                // about 6 blocks above the feet.
                serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                        getX(), getY() + 6.0D, getZ(),
                        6, 1.5D, 2.0D, 1.5D, 0.02D);
            }
        }
    }

    public boolean isEnraged() {
        // Reads the synced flag, so the client sees the same phase as the server.
        return entityData.get(DATA_ENRAGED);
    }

    public void setEnraged(boolean enraged) {
        entityData.set(DATA_ENRAGED, enraged);
    }

    // ─────────────────────────────────────────────────────────────
    //  Boss bar lifecycle
    // ─────────────────────────────────────────────────────────────

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // The bar is shown to exactly the players currently tracking the entity; stopSeenByPlayer
        // below removes them again.
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
    }

    // ─────────────────────────────────────────────────────────────
    //  Death — drop the guaranteed Megatriffid loot set
    // ─────────────────────────────────────────────────────────────

    @Override
    public void die(DamageSource source) {
        // These drops are added after normal death handling, independent of any loot table, and
        // only on the server.
        super.die(source);
        if (level() instanceof ServerLevel serverLevel) {
            // All items spawn two blocks above the feet: 1 heart, 2 alpha cores, 4 stingers, 3
            // spore pods and 2 oil.
            dropItem(serverLevel, ModItems.MEGATRIFFID_HEART.get(),
                    getX(), getY() + 2.0D, getZ(), 1);
            dropItem(serverLevel, ModItems.ALPHA_CORE.get(),
                    getX(), getY() + 2.0D, getZ(), 2);
            dropItem(serverLevel, ModItems.TRIFFID_STINGER.get(),
                    getX(), getY() + 2.0D, getZ(), 4);
            dropItem(serverLevel, ModItems.SPORE_POD.get(),
                    getX(), getY() + 2.0D, getZ(), 3);
            dropItem(serverLevel, ModItems.TRIFFID_OIL.get(),
                    getX(), getY() + 2.0D, getZ(), 2);

            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                    getX(), getY() + 6.0D, getZ(), 5, 2.0D, 3.0D, 2.0D, 0.1D);
            serverLevel.playSound(null, getX(), getY(), getZ(),
                    SoundEvents.ENDER_DRAGON_DEATH, SoundSource.HOSTILE, 2.0F, 0.8F);
        }
    }

    private static void dropItem(ServerLevel level, Item item,
                                 double x, double y, double z, int count) {
        // Same helper as in BuriedTriffidEntity: one ItemEntity holding count items at the given
        // point.
        level.addFreshEntity(new ItemEntity(level, x, y, z, new ItemStack(item, count)));
    }

    @Override
    public boolean isPushable() {
        // Not pushable, so collisions with other entities do not move the boss.
        return false;
    }
}
