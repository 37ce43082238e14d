/*
 * A poison-spitting projectile that damages and poisons a living target it strikes, then bursts
 * into crit particles and removes itself on any impact. Damage and poison strength come from
 * mutable fields, so the shooter should set them through setDamage and setPoison before adding the
 * entity to the world. All gameplay effects run only on the server side.
 */
package cz.zalvovel.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Jedovatý plivací projektil. Při zásahu živé entity zraní a otráví.
 */
public class TriffidSpitEntity extends ThrowableItemProjectile {
    /**
     * Raw damage passed to hurtServer; the default 4.0 equals two hearts, and setDamage applies no
     * bounds.
     */
    private float damage = 4.0f;
    /**
     * Poison length in ticks; at 20 ticks per second the default 100 gives five seconds.
     */
    private int poisonDurationTicks = 100;
    private int poisonAmplifier = 0;

    public TriffidSpitEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public TriffidSpitEntity(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        // An empty stack is passed, so the projectile carries no item of its own beyond what
        // getDefaultItem supplies.
        super(type, shooter, level, ItemStack.EMPTY);
    }

    public void setDamage(float damage) { this.damage = damage; }

    /** Nastav otravu. amplifier=0 → Poison I, =1 → Poison II atd. */
    public void setPoison(int durationTicks, int amplifier) {
        this.poisonDurationTicks = durationTicks;
        this.poisonAmplifier = amplifier;
    }

    @Override
    protected Item getDefaultItem() {
        return Items.SPIDER_EYE;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // The superclass runs first so its own hit handling is not skipped.
        super.onHitEntity(result);
        Entity target = result.getEntity();
        Entity owner = getOwner();
        // Only living targets on a server level are affected; other entities and client-side
        // copies get nothing.
        if (target instanceof LivingEntity living && this.level() instanceof ServerLevel sl) {
            // The damage source credits the owner, which may be null if the shooter is gone; the
            // returned flag is false when the damage was not applied.
            boolean hit = living.hurtServer(sl, this.damageSources().thrown(this, owner), this.damage);
            if (hit) {
                // Poison is added only after damage actually landed, so a target that ignored the hit
                // is not poisoned; for example setPoison(100, 1) gives five seconds of Poison II.
                living.addEffect(new MobEffectInstance(MobEffects.POISON, this.poisonDurationTicks, this.poisonAmplifier));
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Six crit particles spread up to 0.2 blocks on each axis at speed 0.02, sent from the
        // server to nearby clients.
        if (this.level() instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY(), this.getZ(),
                    6, 0.2, 0.2, 0.2, 0.02);
        }
        if (!this.level().isClientSide()) {
            // Removal happens only on the server, on entity and block hits alike, so the spit
            // never bounces or pierces.
            this.discard();
        }
    }

    @Override
    protected double getDefaultGravity() {
        // The projectile loses 0.03 of vertical velocity each tick.
        return 0.03; // mírný pokles
    }
}
