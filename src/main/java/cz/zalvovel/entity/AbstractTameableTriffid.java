/*
 * Base class for tameable triffid mobs. Their docked, tamed, saddled and owner state lives in
 * synchronized entity data, so clients see it, and it is copied to and from save data. A right
 * click tries shearing, oil taming and saddling in that order, then lets the owner mount. While a
 * player rides a saddled triffid, that player steers it, it turns to face where the player looks,
 * and a spit cooldown ticks down. Loading saved state ends with recomputeTriffidAttributes, which
 * runs after all the flags are restored.
 */
package cz.zalvovel.entity;

import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Sdílená logika krotitelných trifidů: stav (zakotvený, krocený, osedlaný, vlastník) v SynchedEntityData,
 * ukládání stavu, interakce s péčí a jízda.
 */
public abstract class AbstractTameableTriffid extends Monster implements TriffidTameable {

    /**
     * The accessors are defined against this class, so every subclass shares the same data slots.
     * defineSynchedData must give each one a default before any get or set.
     */
    private static final EntityDataAccessor<Boolean> DATA_DOCKED = SynchedEntityData.defineId(AbstractTameableTriffid.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_TAMED = SynchedEntityData.defineId(AbstractTameableTriffid.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_SADDLED = SynchedEntityData.defineId(AbstractTameableTriffid.class, EntityDataSerializers.BOOLEAN);
    /**
     * The owner is held as a UUID string. An empty string means no owner, so the stored value is
     * never null.
     */
    private static final EntityDataAccessor<String> DATA_OWNER = SynchedEntityData.defineId(AbstractTameableTriffid.class, EntityDataSerializers.STRING);

    /** Zbývající cooldown plivání při jízdě (v ticích). */
    private int mountedSpitCooldown;

    protected AbstractTameableTriffid(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The defaults are untamed, unsaddled, undocked and ownerless, which matches what reading
        // a save without these keys leaves behind.
        builder.define(DATA_DOCKED, false);
        builder.define(DATA_TAMED, false);
        builder.define(DATA_SADDLED, false);
        builder.define(DATA_OWNER, "");
    }

    // --- TriffidTameable ---

    @Override
    public boolean isTriffidDocked() { return entityData.get(DATA_DOCKED); }

    @Override
    public void setTriffidDocked(boolean docked) { entityData.set(DATA_DOCKED, docked); }

    @Override
    public boolean isTriffidTamed() { return entityData.get(DATA_TAMED); }

    @Override
    public void setTriffidTamed(boolean tamed) { entityData.set(DATA_TAMED, tamed); }

    @Override
    public boolean isTriffidSaddled() { return entityData.get(DATA_SADDLED); }

    @Override
    public void setTriffidSaddled(boolean saddled) { entityData.set(DATA_SADDLED, saddled); }

    @Override
    public @Nullable UUID getTriffidOwnerId() {
        // The string is parsed again on every call. An empty or malformed value returns null
        // instead of throwing, so callers treat it as having no owner.
        String id = entityData.get(DATA_OWNER);
        if (id == null || id.isEmpty()) {
            return null;
        }
        try {
            return UUID.fromString(id);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    @Override
    public void setTriffidOwnerId(@Nullable UUID ownerId) {
        // Clearing the owner writes an empty string, which getTriffidOwnerId reads back as null.
        entityData.set(DATA_OWNER, ownerId != null ? ownerId.toString() : "");
    }

    public boolean isOwnedBy(@Nullable Entity entity) {
        // A missing owner never matches, because the entity's UUID compared against null is false,
        // so an ownerless triffid is owned by nobody.
        return entity != null && entity.getUUID().equals(getTriffidOwnerId());
    }

    // --- Persistence ---

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("TriffidDocked", isTriffidDocked());
        output.putBoolean("TriffidTamed", isTriffidTamed());
        output.putBoolean("TriffidSaddled", isTriffidSaddled());
        // The three flags are always written, but the owner key is written only when an owner
        // exists.
        UUID owner = getTriffidOwnerId();
        if (owner != null) {
            output.putString("TriffidOwner", owner.toString());
        }
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setTriffidDocked(input.getBooleanOr("TriffidDocked", false));
        setTriffidTamed(input.getBooleanOr("TriffidTamed", false));
        setTriffidSaddled(input.getBooleanOr("TriffidSaddled", false));
        // A malformed owner string is dropped and the current owner stays as it was.
        input.getString("TriffidOwner").ifPresent((s) -> {
            try {
                setTriffidOwnerId(UUID.fromString(s));
            } catch (IllegalArgumentException ignored) {
            }
        });
        recomputeTriffidAttributes();
    }

    // --- Interakce ---

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Order matters here: the first attempt whose result consumes the action ends the method.
        // A stack that shearing accepts is therefore never tried as oil or as a saddle.
        InteractionResult shearResult = TriffidCareUtil.tryShear(this, player, stack);
        if (shearResult.consumesAction()) {
            return shearResult;
        }

        InteractionResult oilResult = TriffidCareUtil.tryTameWithOil(this, player, stack);
        if (oilResult.consumesAction()) {
            return oilResult;
        }

        InteractionResult saddleResult = TriffidCareUtil.trySaddle(this, player, stack);
        if (saddleResult.consumesAction()) {
            return saddleResult;
        }

        // Vlastník nasedne na kroceného osedlaného trifida prázdnou rukou.
        if (isTriffidTamed() && isTriffidSaddled() && isOwnedBy(player) && stack.isEmpty() && !player.isSecondaryUseActive()) {
            // Only the server starts the ride, but SUCCESS is returned on both sides so the client
            // also treats the click as handled.
            if (!this.level().isClientSide()) {
                player.startRiding(this);
            }
            return InteractionResult.SUCCESS;
        }

        return super.mobInteract(player, hand);
    }

    // --- Jízda ---

    public @Nullable LivingEntity getControllingPassenger() {
        // Only a player in the first passenger slot steers, and only while the triffid is saddled.
        // A null result means nobody controls it.
        Entity passenger = this.getFirstPassenger();
        if (this.isTriffidSaddled() && passenger instanceof Player player) {
            return player;
        }
        return null;
    }

    /** Řízení trifida v sedle: poloviční boční pohyb, plný pohyb vpřed. */
    protected Vec3 getRiddenInput(Player player, Vec3 travelVector) {
        // Sideways input is halved and vertical input is dropped, so xxa 1 with zza 1 gives the
        // vector (0.5, 0, 1).
        return new Vec3(player.xxa * 0.5, 0.0, player.zza);
    }

    protected float getRiddenSpeed(Player player) {
        // Riding speed is the mob's own movement speed attribute, so anything that changes that
        // attribute also changes how fast it moves when ridden.
        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    @Override
    protected void tickRidden(Player player, Vec3 travelVector) {
        super.tickRidden(player, travelVector);
        // Trifid v sedle kopíruje směr pohledu hráče.
        this.setYRot(player.getYRot());
        // Pitch follows the rider at half strength, so looking 60 degrees down tilts the triffid
        // 30 degrees. The previous yaw, body yaw and head yaw are all set to the new yaw, so the
        // whole model faces the rider's direction on this tick.
        this.setXRot(player.getXRot() * 0.5F);
        this.yRotO = this.getYRot();
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.getYRot();
        // The cooldown counts down only inside tickRidden, so a triffid with no rider keeps
        // whatever cooldown it has left.
        if (mountedSpitCooldown > 0) {
            mountedSpitCooldown--;
        }
    }

    public boolean isMountedSpitReady() {
        // Zero, and any negative value passed to setMountedSpitCooldown, counts as ready.
        return mountedSpitCooldown <= 0;
    }

    public void setMountedSpitCooldown(int ticks) {
        this.mountedSpitCooldown = ticks;
    }

    /**
     * The tamed check comes first, so a tamed triffid is never pushable; untamed ones follow the
     * parent's pushability rule.
     */
    @Override
    public boolean isPushable() {
        // Krocený trifid nelze odstrčit.
        return !this.isTriffidTamed() && super.isPushable();
    }
}
