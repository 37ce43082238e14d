// Stand-in for Minecraft's Entity: not the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** Anything that lives in a level: its type, position, rotation, motion, data slots and riders. */
public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private final UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public double fallDistance;
    public float yRotO;
    private float yRot;
    private float xRot;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private boolean sprinting;
    private boolean shiftKeyDown;
    private @Nullable Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    /** Saves the entity's own values; position and motion are not saved here. */
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }

    /**
     * Reads only the entity's own values; the game also restores position, motion, rotation and
     * UUID.
     */
    public void load(ValueInput input) { readAdditionalSaveData(input); }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public RandomSource getRandom() { return random; }

    public UUID getUUID() { return uuid; }

    public DamageSources damageSources() { return level.damageSources(); }

    /** Handles its portal, then notices the block it stands in. */
    public void tick() {
        // Only these steps; the game's baseTick also handles fire, fluids and more.
        handlePortal();
        level.getBlockState(blockPosition()).entityInside(level, blockPosition(), this, InsideBlockEffectApplier.NOOP, true);
    }

    // --- Position and shape ---

    public Vec3 position() { return position; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }

    /** The size factor of the entity's box; living entities take it from their SCALE attribute. */
    public float getScale() { return 1.0F; }

    public float getBbWidth() { return type.getWidth() * getScale(); }

    public float getBbHeight() { return type.getHeight() * getScale(); }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
    }

    public Vec3 getEyePosition() { return position.add(0, type.getEyeHeight() * getScale(), 0); }

    public double distanceToSqr(Entity other) {
        double dx = getX() - other.getX();
        double dy = getY() - other.getY();
        double dz = getZ() - other.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    // --- Rotation and motion ---

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    /** The unit vector the entity looks along, from its pitch and yaw in degrees. */
    public Vec3 getViewVector(float partialTick) {
        // partialTick is ignored; the game blends old and current rotation unless it is 1.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }

    /** An entity touching another pushes each pushable one of the two 0.05 apart. */
    public void push(Entity entity) {
        // A fixed 0.05 along the flat line between them; the game scales it with distance and
        // skips entities under 0.01 apart.
        Vec3 away = new Vec3(getX() - entity.getX(), 0.0, getZ() - entity.getZ()).normalize().scale(0.05);
        if (isPushable()) {
            push(away.x, 0.0, away.z);
        }
        if (entity.isPushable()) {
            entity.push(-away.x, 0.0, -away.z);
        }
    }

    protected double getDefaultGravity() { return 0.0; }

    // --- State ---

    public boolean isAlive() { return !removed; }

    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }

    public boolean isSpectator() { return false; }

    /** A player's right click on it; a plain entity takes none. */
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean isPushable() { return false; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /**
     * Follows the shift key here; the game checks for the crouching pose.
     */
    public boolean isCrouching() { return shiftKeyDown; }

    // --- Portals ---

    private @Nullable Portal portal;
    private int portalTime;
    private boolean insidePortalThisTick;

    public void setAsInsidePortal(Portal portal, BlockPos pos) {
        if (this.portal != portal) {
            this.portal = portal;
            portalTime = 0;
        }
        insidePortalThisTick = true;
    }

    /** Once the entity has stood in the portal for its time, goes through; a tick outside starts over. */
    protected void handlePortal() {
        if (!insidePortalThisTick || !(level instanceof ServerLevel serverLevel)) {
            portal = null;
            return;
        }
        insidePortalThisTick = false;
        if (portalTime++ >= portal.getPortalTransitionTime(serverLevel, this)) {
            TeleportTransition transition = portal.getPortalDestination(serverLevel, this, blockPosition());
            portal = null;
            if (transition != null) {
                teleport(transition);
            }
        }
    }

    /** Moves this entity itself; its old level drops it on its tick. */
    public @Nullable Entity teleport(TeleportTransition transition) {
        // Across levels the game gives a non-player entity a copy in the new level and removes the
        // old one.
        if (transition.newLevel() != level) {
            level = transition.newLevel();
            level.addFreshEntity(this);
        }
        setPos(transition.position().x, transition.position().y, transition.position().z);
        transition.postTeleportTransition().onTransition(this);
        return this;
    }

    /**
     * Only KILLED here; the game also has discarded, unloaded and changed-dimension reasons.
     */
    public enum RemovalReason {
        KILLED
    }

    // --- Riding ---

    public boolean startRiding(Entity vehicle) {
        // A seated rider is refused here; the game dismounts it first, after checking canRide and
        // canAddPassenger.
        if (this.vehicle != null || vehicle == this) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public @Nullable Entity getVehicle() { return vehicle; }

    public @Nullable Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }

    public @Nullable LivingEntity getControllingPassenger() { return null; }

    /** Seats the rider on top of this entity's box. */
    public void positionRider(Entity passenger) { passenger.setPos(getX(), getY() + getBbHeight(), getZ()); }

    // --- Players seeing it ---

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }
}
