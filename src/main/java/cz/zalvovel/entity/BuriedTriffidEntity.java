/*
 * Implements a stationary triffid stage that, on the server, stings one eligible nearby player
 * each time its attack cooldown runs out, unless it has been docked. Docking is a single synced
 * flag set by shearing in mobInteract. That flag gates the tick-time attack, isAwake and
 * getTriffidAttackDamage, is saved with the entity, and is copied onto the adult when it emerges.
 * A bee counter, advanced through onBeeEaten, replaces this entity with an adult TriffidEntity
 * once it reaches BEES_REQUIRED_TO_EMERGE. The tame, saddle and owner parts of TriffidTameable
 * return fixed answers or ignore their setters.
 */
package cz.zalvovel.entity;

import cz.zalvovel.entity.ai.BeeEater;
import cz.zalvovel.entity.ai.BeeEatingGoal;
import cz.zalvovel.entity.ai.Wakeable;
import cz.zalvovel.registry.ModEntities;
import cz.zalvovel.registry.ModItems;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * Buried, motionless stage of the triffid.
 *
 * <p>While undocked it stings and poisons players who come within reach. Shearing it
 * (with {@link cz.zalvovel.registry.ModItems#TRIFFID_SHEARS} or any vanilla shears) docks it,
 * drops stinger, fiber and a spore pod, and makes it harmless. After eating
 * {@link #BEES_REQUIRED_TO_EMERGE} bees it emerges as an adult {@link TriffidEntity},
 * keeping its docked state.
 */
public class BuriedTriffidEntity extends Monster implements Wakeable, BeeEater, TriffidTameable {

    /** Synced flag — {@code true} once a player shears this blob, making it harmless. */
    private static final EntityDataAccessor<Boolean> DATA_DOCKED = SynchedEntityData.defineId(
            BuriedTriffidEntity.class, EntityDataSerializers.BOOLEAN);

    /** Damage dealt to a nearby player while undocked. */
    private static final float ATTACK_DAMAGE = 6.0F;

    /** Poison duration applied on a successful hit. */
    private static final int POISON_DURATION_TICKS = 140;

    /** Range used for the simple "attack any nearby player" behaviour while undocked. */
    private static final double ATTACK_RADIUS = 1.5D;

    /** Cooldown between attacks on nearby players, in ticks. */
    private static final int ATTACK_COOLDOWN_TICKS = 25;

    /** Number of bees that must be eaten before the blob emerges as a full triffid. */
    public static final int BEES_REQUIRED_TO_EMERGE = 5;

    /** Tick counter used to rate-limit attacks on nearby players. */
    private int attackCooldown;

    /** Number of bees swallowed so far; persisted in save data. */
    private int beesEaten;

    public BuriedTriffidEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    // ─────────────────────────────────────────────────────────────
    //  Attributes
    // ─────────────────────────────────────────────────────────────

    /**
     * Default attribute supplier: immobile, fully knockback-resistant and slightly smaller
     * than a regular mob.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Zero movement speed and full knockback resistance keep the entity where it was spawned.
        // The 6.0 attack damage attribute matches ATTACK_DAMAGE, but checkNearbyPlayerAttack
        // passes the constant directly instead of reading the attribute.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.0D)
                .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.SCALE, 0.85D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts undocked, and readAdditionalSaveData overwrites it on load. Because it is synced
        // entity data, the client receives the same value the server holds.
        builder.define(DATA_DOCKED, false);
    }

    @Override
    protected void registerGoals() {
        // The buried blob has no AI movement — it sits in one spot. Only the bee-eating goal
        // is registered so bees that wander into range can be consumed.
        goalSelector.addGoal(1, new BeeEatingGoal(this, BEES_REQUIRED_TO_EMERGE));
    }

    // ─────────────────────────────────────────────────────────────
    //  Ticking — poison nearby players while undocked
    // ─────────────────────────────────────────────────────────────

    @Override
    public void tick() {
        super.tick();
        // Counting down before the check means the attack can fire on the tick the counter reaches
        // zero. After a hit at tick T, the next attack can happen at tick T+25.
        if (attackCooldown > 0) {
            attackCooldown--;
        }
        // Despite being "buried", the blob still snaps at players who wander into arm's
        // reach while it is undocked. Once sheared it stops acting hostile entirely.
        if (level() instanceof ServerLevel serverLevel && !isTriffidDocked() && attackCooldown <= 0) {
            // Runs only on the server, where damage can be applied. While no player is hit, the
            // cooldown stays at zero and the scan repeats every tick.
            checkNearbyPlayerAttack(serverLevel);
        }
    }

    /**
     * Scans the {@link #ATTACK_RADIUS} bounding cube for a non-creative player and, if one is
     * close enough, deals {@link #ATTACK_DAMAGE} plus a short Poison effect. At most one
     * player is hit per attack.
     */
    private void checkNearbyPlayerAttack(ServerLevel level) {
        // inflate grows the box by 1.5 on every side, so this is only a cube prefilter; the exact
        // reach test follows in the loop.
        var box = getBoundingBox().inflate(ATTACK_RADIUS);
        // Creative and spectator players are excluded before any distance work, so they never
        // trigger the cooldown.
        List<Player> nearby = level.getEntitiesOfClass(Player.class, box,
                p -> p.isAlive() && !p.isCreative() && !p.isSpectator());
        for (Player player : nearby) {
            // distanceTo is the straight-line distance between entity positions, so a player
            // inside the cube but near its corner is skipped. One offset by 1.2 blocks on both
            // horizontal axes is about 1.7 away, which exceeds 1.5.
            if (distanceTo(player) > ATTACK_RADIUS) continue;
            // When hurtServer reports that no damage was applied, the loop moves on to the next
            // player and no cooldown is set.
            boolean hit = player.hurtServer(level, damageSources().mobAttack(this), ATTACK_DAMAGE);
            if (hit) {
                player.addEffect(new MobEffectInstance(MobEffects.POISON, POISON_DURATION_TICKS, 0));
                level.playSound(null, getX(), getY(), getZ(),
                        SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.HOSTILE, 1.0F, 0.8F);
                // Setting the cooldown and returning ends the scan, which is what limits each
                // attack to a single player.
                attackCooldown = ATTACK_COOLDOWN_TICKS;
                return;
            }
        }
    }

    // ─────────────────────────────────────────────────────────────
    //  Shearing — docking the blob by hand
    // ─────────────────────────────────────────────────────────────

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Any item whose class extends ShearsItem counts, in addition to the mod's own shears
        // item.
        if (stack.is(ModItems.TRIFFID_SHEARS.get()) || stack.getItem() instanceof ShearsItem) {
            // A second shearing consumes the click but skips the durability cost and the drops, so
            // the loot can be taken only once per blob.
            if (isTriffidDocked()) {
                player.sendOverlayMessage(Component.translatable("zalvovel.shears.already_docked"));
                return InteractionResult.CONSUME;
            }
            // The flag is set on whichever side handles the click; drops, particles and sound are
            // produced only in the server branch below.
            setTriffidDocked(true);
            // Costs one point of durability and may break the held stack.
            stack.hurtAndBreak(1, player, hand);
            if (level() instanceof ServerLevel serverLevel) {
                // Drops spawn at 60 % of the bounding-box height; for a box 1.0 tall at y = 64,
                // items appear at y = 64.6.
                double midY = getY() + getBbHeight() * 0.6D;
                dropItem(serverLevel, ModItems.TRIFFID_STINGER.get(),
                        getX(), midY, getZ(), 1);
                dropItem(serverLevel, ModItems.TRIFFID_FIBER.get(),
                        getX(), midY, getZ(), 2);
                dropItem(serverLevel, ModItems.SPORE_POD.get(),
                        getX(), midY, getZ(), 1);
                serverLevel.sendParticles(ParticleTypes.CRIT, getX(), midY, getZ(),
                        10, 0.3D, 0.3D, 0.3D, 0.05D);
                serverLevel.playSound(null, getX(), getY(), getZ(),
                        SoundEvents.SHEEP_SHEAR, SoundSource.NEUTRAL, 1.0F, 1.1F);
            }
            player.sendOverlayMessage(Component.translatable("zalvovel.shears.docked"));
            // Returns CONSUME on both the success and the already-docked paths, so the click never
            // falls through to the superclass interaction.
            return InteractionResult.CONSUME;
        }

        // Items that are not shears get the default Monster interaction.
        return super.mobInteract(player, hand);
    }

    private static void dropItem(ServerLevel level, Item item,
                                 double x, double y, double z, int count) {
        // Each call creates a single ItemEntity holding count items of the given type at the given
        // point.
        level.addFreshEntity(new ItemEntity(level, x, y, z, new ItemStack(item, count)));
    }

    // ─────────────────────────────────────────────────────────────
    //  BeeEater contract — emerge after enough swallowed bees
    // ─────────────────────────────────────────────────────────────

    @Override
    public void onBeeEaten() {
        // The fifth call, taking beesEaten from 4 to 5, is the first to trigger emergence. On a
        // client level the counter only increments.
        beesEaten++;
        if (beesEaten >= BEES_REQUIRED_TO_EMERGE && level() instanceof ServerLevel serverLevel) {
            emergeIntoAdult(serverLevel);
        }
    }

    /**
     * Replaces this blob with an adult {@link TriffidEntity} at full health that inherits the
     * docked state, then removes the blob.
     */
    private void emergeIntoAdult(ServerLevel level) {
        // The adult is built fresh rather than converted, so only position, variant and docked
        // state carry over; the bee count and the blob's health do not.
        TriffidEntity adult = new TriffidEntity(ModEntities.TRIFFID.get(), level);
        adult.setPos(getX(), getY(), getZ());
        adult.setVariant(TriffidEntity.Variant.ADULT);
        // Docked state is copied before recomputeTriffidAttributes so the adult's stats are
        // computed for that state. Health is set afterwards so it matches the recomputed maximum.
        adult.setTriffidDocked(isTriffidDocked());
        adult.recomputeTriffidAttributes();
        adult.setHealth(adult.getMaxHealth());
        // The adult is added to the level before discard removes the blob, so the replacement
        // already exists when the blob disappears.
        level.addFreshEntity(adult);

        // Cosmetic burst + pop sound
        level.sendParticles(ParticleTypes.EXPLOSION,
                getX(), getY() + 0.5D, getZ(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        level.playSound(null, getX(), getY(), getZ(),
                SoundEvents.GENERIC_EXPLODE, SoundSource.HOSTILE, 0.7F, 1.4F);
        discard();
    }

    // ─────────────────────────────────────────────────────────────
    //  Wakeable / TriffidTameable contracts
    // ─────────────────────────────────────────────────────────────

    @Override
    public boolean isAwake() {
        // The "buried" blob behaves like a hostile mob as long as it is not docked.
        return !isTriffidDocked();
    }

    @Override
    public boolean isTriffidDocked() {
        return entityData.get(DATA_DOCKED);
    }

    @Override
    public void setTriffidDocked(boolean docked) {
        entityData.set(DATA_DOCKED, docked);
    }

    /** The buried blob cannot be tamed. */
    @Override
    public boolean isTriffidTamed() {
        return false;
    }

    @Override
    public void setTriffidTamed(boolean tamed) {
        // No-op — see {@link #isTriffidTamed()}.
    }

    @Override
    public boolean isTriffidSaddled() {
        return false;
    }

    @Override
    public void setTriffidSaddled(boolean saddled) {
        // No-op — see {@link #isTriffidSaddled()}.
    }

    @Override
    public @Nullable UUID getTriffidOwnerId() {
        return null;
    }

    @Override
    public void setTriffidOwnerId(@Nullable UUID ownerId) {
        // Untamable — ignore.
    }

    @Override
    public float getTriffidAttackDamage() {
        // Reports 0 when docked and 6 otherwise; the tick-time attack does not call this and
        // checks the docked flag itself.
        return isTriffidDocked() ? 0.0F : ATTACK_DAMAGE;
    }

    @Override
    public void recomputeTriffidAttributes() {
        // Buried blob attribute block is static; see {@link #createAttributes()}.
    }

    @Override
    public boolean isPushable() {
        // Returning false keeps other entities from shoving the blob out of its spot, alongside
        // its zero speed and full knockback resistance.
        return false;
    }

    // ─────────────────────────────────────────────────────────────
    //  NBT persistence
    // ─────────────────────────────────────────────────────────────

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // attackCooldown is not written, so a reloaded blob starts with no cooldown.
        output.putBoolean("TriffidDocked", isTriffidDocked());
        output.putInt("BeesEaten", beesEaten);
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing keys fall back to undocked and zero bees, which matches a freshly spawned blob.
        setTriffidDocked(input.getBooleanOr("TriffidDocked", false));
        beesEaten = input.getIntOr("BeesEaten", 0);
    }
}
