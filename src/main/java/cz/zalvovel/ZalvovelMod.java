/*
 * Entry point that NeoForge constructs with the mod event bus. It attaches the block, item, entity
 * and feature registers, then subscribes listeners on the mod bus for entity attributes, spawn
 * placement rules and creative tab contents. It also subscribes the respawn and riding handlers on
 * the global game bus. The constructor only wires these up: every listener runs later, during
 * loading, and by then the registered entries can be resolved through get().
 */
package cz.zalvovel;

import com.mojang.logging.LogUtils;

import cz.zalvovel.client.ZalvovelClient;
import cz.zalvovel.entity.AggressiveTriffidEntity;
import cz.zalvovel.entity.BuriedTriffidEntity;
import cz.zalvovel.entity.GiantTriffidEntity;
import cz.zalvovel.entity.MegatriffidEntity;
import cz.zalvovel.entity.SurvivorFactionEntity;
import cz.zalvovel.entity.TriffidEntity;
import cz.zalvovel.entity.TriffidRidingHandler;
import cz.zalvovel.registry.ModBlocks;
import cz.zalvovel.registry.ModEntities;
import cz.zalvovel.registry.ModFeatures;
import cz.zalvovel.registry.ModItems;
import cz.zalvovel.world.dimension.ZalvovelRespawnHandler;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.slf4j.Logger;

/** Hlavní třída modu Zalvovel – registrace obsahu a konfigurace entity atributů. */
@Mod(ZalvovelMod.MOD_ID)
public class ZalvovelMod {

    public static final String MOD_ID = "zalvovel";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ZalvovelMod(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Zalvovel: inicializace modu (dimenze, portal, trifidi, boss Megatrifid, seminka, frakce)");

        // Registrační fáze
        ModBlocks.REGISTRY.register(modEventBus);
        ModItems.REGISTRY.register(modEventBus);
        // Each register attaches to the mod bus, so its entries are created in the registry phase.
        // The get() calls in the listeners below resolve only after that phase, which is why they
        // run inside event handlers and not in the constructor.
        ModEntities.REGISTRY.register(modEventBus);
        ModFeatures.REGISTRY.register(modEventBus);

        // Entity atributy (modový bus)
        modEventBus.addListener(this::registerEntityAttributes);
        // Přidání bloků a předmětů do kreativních záložek
        modEventBus.addListener(this::addCreativeTabContents);
        // Spawn pravidla trifidů
        modEventBus.addListener(this::registerSpawnPlacements);

        // Globální handlery (respawn, jízda)
        NeoForge.EVENT_BUS.addListener(ZalvovelRespawnHandler::onPlayerRespawnPosition);
        // Riding is reached from two events, an empty-hand right click and an item right click, so
        // both routes need a listener.
        NeoForge.EVENT_BUS.addListener(TriffidRidingHandler::onRightClickEmpty);
        NeoForge.EVENT_BUS.addListener(TriffidRidingHandler::onRightClickItem);

        // Klientské registrace renderů a modelů
        if (FMLEnvironment.getDist().isClient()) {
            // Renderer and model classes are client-only, so the distribution check keeps a
            // dedicated server from loading them.
            ZalvovelClient.init(modEventBus);
        }
    }

    // --- Atributy ------------------------------------------------------------------------------------

    /** Registruje atributy všech živých entit modu. */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // A living entity type needs a default attribute map before instances can exist, so every
        // mob type appears here. Both survivor faction types build from the same
        // SurvivorFactionEntity builder and start with identical stats. TRIFFID_SPIT is absent
        // because it is a projectile.
        event.put(ModEntities.TRIFFID.get(), TriffidEntity.createAttributes().build());
        event.put(ModEntities.BURIED_TRIFFID.get(), BuriedTriffidEntity.createAttributes().build());
        event.put(ModEntities.GIANT_TRIFFID.get(), GiantTriffidEntity.createAttributes().build());
        event.put(ModEntities.MEGATRIFFID.get(), MegatriffidEntity.createAttributes().build());
        event.put(ModEntities.AGGRESSIVE_TRIFFID.get(), AggressiveTriffidEntity.createAttributes().build());
        event.put(ModEntities.SURVIVOR_FACTION_A.get(), SurvivorFactionEntity.createAttributes().build());
        event.put(ModEntities.SURVIVOR_FACTION_B.get(), SurvivorFactionEntity.createAttributes().build());
    }

    /** Trifidi spawnují na zemi podle běžných pravidel monster. */
    private void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // OR combines each predicate below with any predicate already registered for the same
        // type, so a spawn passes if either one allows it.
        RegisterSpawnPlacementsEvent.Operation op = RegisterSpawnPlacementsEvent.Operation.OR;
        // Each ground triffid spawns on a solid surface found through the heightmap that ignores
        // leaves, and it must pass the vanilla monster checks for darkness and non-peaceful
        // difficulty. Megatriffid and the survivor factions get no placement rule here.
        event.register(ModEntities.TRIFFID.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, op);
        event.register(ModEntities.BURIED_TRIFFID.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, op);
        event.register(ModEntities.GIANT_TRIFFID.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, op);
        event.register(ModEntities.AGGRESSIVE_TRIFFID.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, op);
    }

    /** Přidá bloky a předměty modu do příslušných záložek Kreativního režimu. */
    private void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Each event covers one tab, and its key is compared by reference against the vanilla tab
        // keys, so at most one branch adds items per call.
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            event.accept(ModBlocks.METEORIC_ORE.get());
            event.accept(ModBlocks.CHISELED_METEORIC_ORE.get());
            event.accept(ModBlocks.TRIFIDIUM_ORE.get());
        } else if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.METEORIC_SHARD.get());
            event.accept(ModItems.MYSTERIOUS_SEEDLING.get());
            event.accept(ModItems.TRIFFID_STINGER.get());
            event.accept(ModItems.TRIFFID_FIBER.get());
            event.accept(ModItems.SPORE_POD.get());
            event.accept(ModItems.ALPHA_CORE.get());
            event.accept(ModItems.MEGATRIFFID_HEART.get());
            event.accept(ModItems.TRIFFID_SEED.get());
            event.accept(ModItems.TRIFFID_SEED_ALPHA.get());
        } else if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.TRIFFID_SHEARS.get());
            event.accept(ModItems.TRIFFID_OIL.get());
        } else if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            // One item can sit in several tabs: the shears are also added under tools, and the
            // heart under ingredients.
            event.accept(ModItems.TRIFFID_SHEARS.get());
            event.accept(ModItems.MEGATRIFFID_HEART.get());
        }
    }
}
