/*
 * Applies the shears, oil and saddle interactions to a tameable Triffid and launches spit
 * projectiles for mounted firing. Each try method checks the held item first and returns PASS on a
 * mismatch, so a caller can run them in turn until one returns CONSUME. A wild Triffid moves
 * through a fixed order: shears set the docked flag, oil then tames a docked one, and a saddle is
 * accepted only once it is tamed and owned by the same player. Every state change is followed by
 * recomputeTriffidAttributes so that health, damage, scale and speed match the new flags. Drops,
 * particles and sounds happen only on a ServerLevel.
 */
package cz.zalvovel.entity;

import cz.zalvovel.registry.ModEntities;
import cz.zalvovel.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.phys.Vec3;

/**
 * Static helpers that handle the three "care" items (shears, oil, saddle) on a Triffid,
 * plus the shared spit-firing routine.
 *
 * <p>Each care method returns {@link InteractionResult#CONSUME} when the item matched and
 * was handled, otherwise {@link InteractionResult#PASS} so the caller falls through to
 * other branches.
 */
public final class TriffidCareUtil {

    private TriffidCareUtil() {}

    /** Whether the held item is the custom Triffid Shears or vanilla shears. */
    private static boolean isShears(ItemStack stack) {
        // Matches the mod's own shears item or any ShearsItem, so vanilla shears and their
        // subclasses work as well.
        return stack.is(ModItems.TRIFFID_SHEARS.get())
                || stack.getItem() instanceof ShearsItem;
    }

    /**
     * Wild-adult shearing: drops Spore Pod (1) + Triffid Stinger (1) + Triffid Fiber (2)
     * at the Triffid, switches it into "docked" mode, and costs 1 durability.
     *
     * <p>Docked or tamed Triffids are left unchanged; the player only gets an
     * "already docked" message.
     */
    public static InteractionResult tryShear(
            AbstractTameableTriffid triffid, Player player, ItemStack held) {
        if (!isShears(held)) return InteractionResult.PASS;

        // Already docked or tamed → no-op (just consume gesture)
        if (triffid.isTriffidDocked() || triffid.isTriffidTamed()) {
            player.sendOverlayMessage(Component.translatable("zalvovel.shears.already_docked"));
            // CONSUME stops the caller's fallthrough even though nothing changed, and the shears
            // lose no durability on this branch.
            return InteractionResult.CONSUME;
        }

        // The docked flag must be set before the recompute. For a TriffidEntity, a docked wild
        // Triffid reports 0 attack damage, so the recompute lowers its ATTACK_DAMAGE base to 0.
        triffid.setTriffidDocked(true);
        triffid.recomputeTriffidAttributes();
        held.hurtAndBreak(1, player, InteractionHand.MAIN_HAND);

        if (triffid.level() instanceof ServerLevel serverLevel) {
            // Drops and particles spawn at 60% of the bounding-box height, for example 1.2 blocks
            // above the feet of a 2-block-tall Triffid, so they appear at mid-body.
            double y = triffid.getY() + triffid.getBbHeight() * 0.6;
            dropItem(serverLevel, ModItems.TRIFFID_STINGER.get(), triffid.getX(), y, triffid.getZ(), 1);
            dropItem(serverLevel, ModItems.TRIFFID_FIBER.get(), triffid.getX(), y, triffid.getZ(), 2);
            dropItem(serverLevel, ModItems.SPORE_POD.get(), triffid.getX(), y, triffid.getZ(), 1);

            // Ten crit particles are spread 0.3 blocks on each axis, with speed 0.05.
            serverLevel.sendParticles(ParticleTypes.CRIT,
                    triffid.getX(), y, triffid.getZ(), 10, 0.3, 0.3, 0.3, 0.05);
            // A null player argument sends the sound to everyone nearby, including the shearing
            // player.
            serverLevel.playSound(null, triffid.getX(), triffid.getY(), triffid.getZ(),
                    SoundEvents.SHEEP_SHEAR, SoundSource.NEUTRAL,
                    1.0f, 1.1f);
        }
        player.sendOverlayMessage(Component.translatable("zalvovel.shears.docked"));
        return InteractionResult.CONSUME;
    }

    /**
     * Tame path: feeding a docked wild Triffid a Triffid Oil consumes it, flips
     * {@code tamed=true}, sets the owner UUID, recomputes attributes, restores full health
     * and grants a brief regen + absorption flourish.
     *
     * <p>For already-tamed Triffids, oil instead heals the Triffid to full health and
     * grants regeneration.
     */
    public static InteractionResult tryTameWithOil(
            AbstractTameableTriffid triffid, Player player, ItemStack held) {
        if (!held.is(ModItems.TRIFFID_OIL.get())) return InteractionResult.PASS;

        // Ownership is not checked on this branch, so any player holding oil can heal a tamed
        // Triffid.
        if (triffid.isTriffidTamed()) {
            // Healing path for already-owned Triffids
            triffid.setHealth(triffid.getMaxHealth());
            // Amplifier 1 is Regeneration II, and 200 ticks is 10 seconds at 20 ticks per second.
            triffid.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 1));
            consumeOne(player, held);
            player.sendOverlayMessage(Component.translatable("zalvovel.tame.healed"));
            return InteractionResult.CONSUME;
        }

        // Tame path requires the Triffid to be docked first (forces the shears step,
        // so harvest and taming are sequenced rather than collapsed into one shortcut)
        if (!triffid.isTriffidDocked()) {
            player.sendOverlayMessage(Component.translatable("zalvovel.tame.need_docking"));
            // Returns CONSUME without shrinking the stack, so the player keeps the oil and is only
            // told to dock the Triffid first.
            return InteractionResult.CONSUME;
        }

        consumeOne(player, held);
        triffid.setTriffidTamed(true);
        triffid.setTriffidOwnerId(player.getUUID());
        // Tamed must be set before the recompute, which raises max health to the tamed floor of at
        // least 40 (a docked Young goes from 14 to 40). The setHealth call on the next line then
        // fills that new maximum.
        triffid.recomputeTriffidAttributes();
        triffid.setHealth(triffid.getMaxHealth());
        triffid.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 240, 1));
        triffid.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 240, 0));

        if (triffid.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    triffid.getX(), triffid.getY() + 1.2, triffid.getZ(), 8, 0.4, 0.5, 0.4, 0.0);
            serverLevel.playSound(null, triffid.getX(), triffid.getY(), triffid.getZ(),
                    SoundEvents.PLAYER_LEVELUP, SoundSource.NEUTRAL,
                    1.0f, 1.2f);
        }
        player.sendOverlayMessage(Component.translatable("zalvovel.tame.success"));
        return InteractionResult.CONSUME;
    }

    /**
     * Saddle path: only applies to a Triffid that is tamed and owned by the same player
     * and not yet saddled. Every other case PASSes through.
     */
    public static InteractionResult trySaddle(
            AbstractTameableTriffid triffid, Player player, ItemStack held) {
        if (!held.is(Items.SADDLE)) return InteractionResult.PASS;
        // Untamed Triffids and other players' Triffids return PASS rather than CONSUME, so the
        // caller's later branches still see the saddle click. The same applies below to an already
        // saddled Triffid.
        if (!triffid.isTriffidTamed() || !triffid.isOwnedBy(player)) return InteractionResult.PASS;
        if (triffid.isTriffidSaddled()) return InteractionResult.PASS;

        consumeOne(player, held);
        triffid.setTriffidSaddled(true);
        // For a TriffidEntity, recomputing with the saddled flag raises the tamed health floor to
        // 44, the damage floor to 6 and the speed to 0.28. Only the maximum health changes;
        // current health is not refilled.
        triffid.recomputeTriffidAttributes();
        if (triffid.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, triffid.getX(), triffid.getY(), triffid.getZ(),
                    SoundEvents.HORSE_SADDLE, SoundSource.NEUTRAL, 1.0f, 1.0f);
        }
        player.sendOverlayMessage(Component.translatable("zalvovel.tame.saddled"));
        return InteractionResult.CONSUME;
    }

    private static void consumeOne(Player player, ItemStack stack) {
        // Creative-mode players (instabuild) keep the item; everyone else loses exactly one from
        // the held stack.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
    }

    private static void dropItem(ServerLevel level, Item item,
            double x, double y, double z, int count) {
        // Builds a fresh stack of count items on each call, so the three drops in tryShear are
        // separate item entities.
        level.addFreshEntity(new ItemEntity(level, x, y, z, new ItemStack(item, count)));
    }

    /**
     * Spawns a spit projectile at the given position heading in the given direction,
     * with the given damage and poison. Used by {@link TriffidRidingHandler} when a
     * player right-clicks while mounted.
     */
    public static void fireSpit(LivingEntity shooter, Vec3 from, Vec3 direction,
            float damage, int poisonTicks, int poisonAmplifier, float speed) {
        // Returns without spawning or playing anything when the shooter is on a client level.
        if (!(shooter.level() instanceof ServerLevel serverLevel)) return;
        TriffidSpitEntity spit = new TriffidSpitEntity(ModEntities.TRIFFID_SPIT.get(), shooter, serverLevel);
        spit.setPos(from.x, from.y, from.z);
        spit.setDamage(damage);
        spit.setPoison(poisonTicks, poisonAmplifier);
        // Direction normalised so speed is consistent regardless of aim distance
        Vec3 dir = direction.normalize();
        // A target 10 blocks away gives a direction of length 10, which is normalised to length 1
        // and scaled by 1.6 to 1.6 blocks per tick. An aim 3 blocks away gives the same velocity.
        spit.setDeltaMovement(dir.scale(speed));
        serverLevel.addFreshEntity(spit);
        // The sound plays at the shooter's position rather than at from, in the HOSTILE sound
        // category.
        serverLevel.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                SoundEvents.LLAMA_SPIT, SoundSource.HOSTILE, 1.0f, 0.6f);
    }
}
