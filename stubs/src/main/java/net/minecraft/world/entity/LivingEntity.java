// Stand-in for Minecraft's LivingEntity: not the game.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** An entity with health, attributes, effects and hands. */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    private @Nullable LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    public float yBodyRot;
    public float yHeadRot;
    public float xxa;
    public float zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.SCALE);
    }

    // --- Attributes and health ---

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    @Override
    public float getScale() {
        AttributeInstance scale = getAttribute(Attributes.SCALE);
        return scale == null ? 1.0F : (float) scale.getValue();
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    @Override
    public boolean isPushable() { return isAlive() && !isSpectator(); }

    /** Takes the damage, remembers a living attacker, and dies at zero health; a dead entity takes nothing. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        // Unlike the game, there is no armor reduction and no invulnerability time after a hit, so
        // every call on a living entity takes the full amount.
        setHealth(health - amount);
        if (health <= 0.0F) {
            die(source);
        } else if (source.getEntity() != null) {
            knockback(0.4, source.getEntity().getX() - getX(), source.getEntity().getZ() - getZ());
        }
        return true;
    }

    /** Pushes the entity away from (x, z) by the strength less its knockback resistance. */
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength > 0.0) {
            Vec3 motion = getDeltaMovement();
            Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
            // Vertical motion is kept as it is; the game also lifts an entity that stands on the
            // ground by up to 0.4.
            setDeltaMovement(new Vec3(motion.x / 2.0 - push.x, motion.y, motion.z / 2.0 - push.z));
        }
    }

    /**
     * Empty here, so nothing drops; removal comes only from tick finding zero health.
     */
    public void die(DamageSource source) {
    }

    /**
     * The killer is ignored; the game lets the killer's enchantments change the reward.
     */
    public final int getExperienceReward(ServerLevel level, @Nullable Entity killer) { return getBaseExperienceReward(level); }

    protected int getBaseExperienceReward(ServerLevel level) { return 0; }

    public @Nullable LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    /**
     * A dead entity is removed on its next tick; otherwise its effects run down and, on a server, it
     * thinks, pushes the pushable entities it touches and moves by its motion, slowed by the ground's friction.
     */
    @Override
    public void tick() {
        super.tick();
        if (!isAlive()) {
            // Removed at once, where the game plays a 20-tick death animation first.
            discard();
            return;
        }
        if (level() instanceof ServerLevel serverLevel) {
            activeEffects.values().removeIf(effect -> !effect.tickServer(serverLevel, this, () -> {}));
            serverAiStep();
            if (getControllingPassenger() instanceof Player player) {
                travelRidden(player);
            }
            level().getEntitiesOfClass(Entity.class, getBoundingBox(), e -> e != this && e.isPushable())
                    .forEach(e -> e.push(this));
            Vec3 motion = getDeltaMovement();
            // Moves straight by its motion, with no gravity or block collision, unlike the game.
            setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
            // This is always the game's on-ground drag (0.6 friction times 0.91), even in the air.
            setDeltaMovement(motion.scale(0.546));
        }
    }

    /** Steered by a player: moves by the ridden input, turned to its facing, at the ridden speed, carrying the rider. */
    private void travelRidden(Player player) {
        Vec3 input = getRiddenInput(player, new Vec3(xxa, 0, zza));
        tickRidden(player, input);
        double speed = getRiddenSpeed(player);
        double sin = Math.sin(Math.toRadians(getYRot()));
        double cos = Math.cos(Math.toRadians(getYRot()));
        setPos(getX() + (input.x * cos - input.z * sin) * speed, getY() + input.y * speed,
                getZ() + (input.z * cos + input.x * sin) * speed);
        positionRider(player);
    }

    protected void serverAiStep() {
    }

    // --- Effects and hands ---

    public boolean addEffect(MobEffectInstance effect) {
        // Any new instance replaces the old one, and the call always succeeds; the game keeps a
        // stronger or longer effect and may refuse one.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    // --- Riding ---

    protected void tickRidden(Player player, Vec3 travelVector) {
    }

    protected Vec3 getRiddenInput(Player player, Vec3 travelVector) { return travelVector; }

    protected float getRiddenSpeed(Player player) { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }
}
