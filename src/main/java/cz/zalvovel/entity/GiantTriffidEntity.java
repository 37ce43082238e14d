/*
 * Defines a large melee triffid whose hostility and damage follow the docked and tamed flags
 * supplied by AbstractTameableTriffid. isAwake reports true unless it is docked and untamed, and
 * getTriffidAttackDamage turns the same flags into a damage figure. recomputeTriffidAttributes
 * writes that damage and a saddle-dependent speed into the live attributes. It must run after
 * those flags change for the stats to follow.
 */
package cz.zalvovel.entity;

import cz.zalvovel.entity.ai.AwakeTargetGoal;
import cz.zalvovel.entity.ai.Wakeable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Giant triffid — a large melee triffid a step below the {@link MegatriffidEntity}.
 *
 * <ul>
 *   <li>Max HP 400, base speed 0.35, damage 4, scale ×2.0.</li>
 *   <li>Dormant while {@link #isTriffidDocked()} is {@code true} unless tamed.</li>
 *   <li>Shared tamable/saddleable behaviour comes from {@link AbstractTameableTriffid}.</li>
 * </ul>
 */
public class GiantTriffidEntity extends AbstractTameableTriffid implements Wakeable {

    /** Hit points at full health. */
    public static final double MAX_HP = 400.0D;

    /** Base melee attack damage. */
    public static final float BASE_DAMAGE = 4.0F;

    /** Base movement speed. */
    public static final double BASE_SPEED = 0.35D;

    /** Model scale. */
    public static final double GIANT_SCALE = 2.0D;

    public GiantTriffidEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    // ─────────────────────────────────────────────────────────────
    //  Attributes
    // ─────────────────────────────────────────────────────────────

    public static AttributeSupplier.Builder createAttributes() {
        // These are only the starting values. recomputeTriffidAttributes later overwrites speed
        // and attack damage, but leaves health, follow range, scale and knockback resistance
        // alone.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HP)
                .add(Attributes.MOVEMENT_SPEED, BASE_SPEED)
                .add(Attributes.ATTACK_DAMAGE, BASE_DAMAGE)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.SCALE, GIANT_SCALE)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6D);
    }

    @Override
    protected void registerGoals() {
        // Melee at priority 1, wandering otherwise; targets players and zombies only while awake.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, false));
        goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        // Retaliation against an attacker has the lowest number, so it is considered before the
        // awake-gated player and zombie targeting.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new AwakeTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(3, new AwakeTargetGoal<>(this, Zombie.class, false));
    }

    // ─────────────────────────────────────────────────────────────
    //  Wakeable
    // ─────────────────────────────────────────────────────────────

    @Override
    public boolean isAwake() {
        return !isTriffidDocked() || isTriffidTamed();
    }

    // ─────────────────────────────────────────────────────────────
    //  Stat computation — giants only layer small buffs
    // ─────────────────────────────────────────────────────────────

    @Override
    public float getTriffidAttackDamage() {
        // Worked values: docked and untamed gives 0, untamed and undocked gives 4, tamed and
        // undocked gives 5, and tamed but docked gives 4.
        if (isTriffidDocked() && !isTriffidTamed()) return 0.0F;
        float damage = BASE_DAMAGE;
        if (isTriffidTamed() && !isTriffidDocked()) damage += TriffidEntity.TAMED_STINGER_DAMAGE_BONUS;
        return damage;
    }

    @Override
    public void recomputeTriffidAttributes() {
        // A saddle raises base speed from 0.35 to 0.4; nothing else changes speed here.
        double speed = isTriffidSaddled() ? 0.4D : BASE_SPEED;
        AttributeInstance speedAttr = getAttribute(Attributes.MOVEMENT_SPEED);
        // Each write is guarded in case the attribute is absent; with the block from
        // createAttributes, both are present.
        if (speedAttr != null) speedAttr.setBaseValue(speed);
        AttributeInstance damageAttr = getAttribute(Attributes.ATTACK_DAMAGE);
        if (damageAttr != null) damageAttr.setBaseValue(getTriffidAttackDamage());
    }
}
