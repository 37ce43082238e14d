/*
 * Registers the mod's entity types in the zalvovel namespace: five triffid mob variants, two
 * survivor factions and the spit projectile. Each builder sets the hitbox width and height in
 * blocks and the client tracking range in chunks, then builds the type with a resource key whose
 * path must match the name passed to register. The category decides spawning and caps: MONSTER for
 * triffids, CREATURE for survivors and MISC for the projectile.
 */
package cz.zalvovel.registry;

import cz.zalvovel.entity.AggressiveTriffidEntity;
import cz.zalvovel.entity.BuriedTriffidEntity;
import cz.zalvovel.entity.GiantTriffidEntity;
import cz.zalvovel.entity.MegatriffidEntity;
import cz.zalvovel.entity.SurvivorFactionEntity;
import cz.zalvovel.entity.TriffidEntity;
import cz.zalvovel.entity.TriffidSpitEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> REGISTRY =
        DeferredRegister.create(Registries.ENTITY_TYPE, "zalvovel");

    /**
     * A 0.8 by 1.6 hitbox, with eyes set explicitly at 1.3 blocks for sight and targeting.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TriffidEntity>> TRIFFID =
        REGISTRY.register("triffid", () -> EntityType.Builder.of(TriffidEntity::new, MobCategory.MONSTER)
            .sized(0.8f, 1.6f)
            .eyeHeight(1.3f)
            .clientTrackingRange(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "triffid"))));

    /**
     * Low and wide, at 0.95 tall, with a tracking range of 8 chunks, 128 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BuriedTriffidEntity>> BURIED_TRIFFID =
        REGISTRY.register("buried_triffid", () -> EntityType.Builder.of(BuriedTriffidEntity::new, MobCategory.MONSTER)
            .sized(0.85f, 0.95f)
            .clientTrackingRange(8)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "buried_triffid"))));

    /**
     * A 1.6 by 3.8 hitbox, tracked from 10 chunks, 160 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<GiantTriffidEntity>> GIANT_TRIFFID =
        REGISTRY.register("giant_triffid", () -> EntityType.Builder.of(GiantTriffidEntity::new, MobCategory.MONSTER)
            .sized(1.6f, 3.8f)
            .clientTrackingRange(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "giant_triffid"))));

    /**
     * A 3.5 by 12 hitbox, the largest here, tracked from 16 chunks, 256 blocks, so clients see it
     * from far off.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MegatriffidEntity>> MEGATRIFFID =
        REGISTRY.register("megatriffid", () -> EntityType.Builder.of(MegatriffidEntity::new, MobCategory.MONSTER)
            .sized(3.5f, 12.0f)
            .clientTrackingRange(16)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "megatriffid"))));

    /**
     * A 1.2 by 3.5 hitbox with the standard range of 10 chunks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AggressiveTriffidEntity>> AGGRESSIVE_TRIFFID =
        REGISTRY.register("aggressive_triffid", () -> EntityType.Builder.of(AggressiveTriffidEntity::new, MobCategory.MONSTER)
            .sized(1.2f, 3.5f)
            .clientTrackingRange(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "aggressive_triffid"))));

    /**
     * Both factions share the SurvivorFactionEntity class; the lambda fixes the faction enum when
     * the entity is created, so the type itself decides the faction.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SurvivorFactionEntity>> SURVIVOR_FACTION_A =
        REGISTRY.register("survivor_faction_a", () -> EntityType.Builder.<SurvivorFactionEntity>of(
                (t, l) -> new SurvivorFactionEntity(t, l, SurvivorFactionEntity.Faction.FACTION_A),
                MobCategory.CREATURE)
            .sized(0.6f, 1.9f)
            .clientTrackingRange(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "survivor_faction_a"))));

    /**
     * Same as faction A apart from the Faction.FACTION_B argument and its own registry name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SurvivorFactionEntity>> SURVIVOR_FACTION_B =
        REGISTRY.register("survivor_faction_b", () -> EntityType.Builder.<SurvivorFactionEntity>of(
                (t, l) -> new SurvivorFactionEntity(t, l, SurvivorFactionEntity.Faction.FACTION_B),
                MobCategory.CREATURE)
            .sized(0.6f, 1.9f)
            .clientTrackingRange(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "survivor_faction_b"))));

    /** Plivací projektil trifidů. */
    public static final DeferredHolder<EntityType<?>, EntityType<TriffidSpitEntity>> TRIFFID_SPIT =
        REGISTRY.register("triffid_spit", () -> EntityType.Builder.<TriffidSpitEntity>of(TriffidSpitEntity::new, MobCategory.MISC)
            .sized(0.25f, 0.25f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("zalvovel", "triffid_spit"))));

    /**
     * Private so the holder class cannot be instantiated.
     */
    private ModEntities() {}
}
