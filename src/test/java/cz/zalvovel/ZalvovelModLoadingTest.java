/*
 * Loads the mod once on the default dist and checks what the load leaves behind. It checks the
 * exact ordered names of the mod's blocks, items, entity types and feature, which types get
 * attributes and spawn rules, the exact contents of five creative tabs, and that no client class
 * was loaded.
 */
package cz.zalvovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import cz.zalvovel.registry.ModEntities;
import cz.zalvovel.registry.ModItems;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading the mod through the stand-in's host path. */
class ZalvovelModLoadingTest {

    /**
     * Runs once for the class, before any test, because every test reads state that the load
     * fills.
     */
    @BeforeAll
    static void load() throws Exception {
        FMLLoader.load(ZalvovelMod.class);
    }

    /**
     * Strips the namespace so that the lists can be compared with bare paths. The comparison is
     * order-sensitive, so a change in registration order fails the test.
     */
    private static List<String> names(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(ZalvovelMod.MOD_ID))
                .map(Identifier::getPath).toList();
    }

    /**
     * Resolves the tab through its key, then turns each displayed stack into its item's full
     * registry key, for example "zalvovel:triffid_shears".
     */
    private static List<String> tab(ResourceKey<CreativeModeTab> key) {
        return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key.identifier()).getDisplayItems().stream()
                .map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).toString())
                .collect(Collectors.toList());
    }

    @Test
    void registersEveryBlockItemEntityTypeAndTheFeature() {
        assertEquals(List.of("meteoric_ore", "chiseled_meteoric_ore", "zalvovel_portal", "trifidium_ore",
                "triffid_crop", "triffid_crop_alpha"), names(BuiltInRegistries.BLOCK));
        // Of the six blocks, only the three ores appear here under their own names; the portal and
        // the two crops have no item of the same name.
        assertEquals(List.of("mysterious_seedling", "meteoric_shard", "meteoric_ore", "chiseled_meteoric_ore",
                "trifidium_ore", "triffid_shears", "triffid_oil", "triffid_stinger", "triffid_fiber", "spore_pod",
                "alpha_core", "megatriffid_heart", "triffid_seed", "triffid_seed_alpha"), names(BuiltInRegistries.ITEM));
        // Eight types: seven mobs and the projectile, which is the one type that later has no
        // attributes.
        assertEquals(List.of("triffid", "buried_triffid", "giant_triffid", "megatriffid", "aggressive_triffid",
                "survivor_faction_a", "survivor_faction_b", "triffid_spit"), names(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(List.of("ruined_triffid_portal"), names(BuiltInRegistries.FEATURE));
    }

    @Test
    void givesTheSevenMobTypesAttributesAndFourOfThemSpawnRules() {
        List<EntityType<?>> spawning = List.of(ModEntities.TRIFFID.get(), ModEntities.BURIED_TRIFFID.get(),
                ModEntities.GIANT_TRIFFID.get(), ModEntities.AGGRESSIVE_TRIFFID.get());
        List<EntityType<?>> notSpawning = List.of(ModEntities.MEGATRIFFID.get(), ModEntities.SURVIVOR_FACTION_A.get(),
                ModEntities.SURVIVOR_FACTION_B.get());
        for (EntityType<?> type : spawning) {
            SpawnPlacements.Data rule = SpawnPlacements.getData(type);
            // All four spawning types share one rule: they are placed on the ground by the
            // heightmap that ignores leaves.
            assertEquals(SpawnPlacementTypes.ON_GROUND, rule.placementType());
            assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, rule.heightmap());
        }
        // A null result means that no spawn rule was registered for the type.
        notSpawning.forEach(type -> assertNull(SpawnPlacements.getData(type)));
        assertEquals(26.0, DefaultAttributes.getSupplier(ModEntities.TRIFFID.get()).getBaseValue(Attributes.MAX_HEALTH));
        assertEquals(1300.0, DefaultAttributes.getSupplier(ModEntities.MEGATRIFFID.get()).getBaseValue(Attributes.MAX_HEALTH));
        for (EntityType<?> type : List.of(ModEntities.BURIED_TRIFFID.get(), ModEntities.GIANT_TRIFFID.get(),
                ModEntities.AGGRESSIVE_TRIFFID.get(), ModEntities.SURVIVOR_FACTION_A.get(), ModEntities.SURVIVOR_FACTION_B.get())) {
            // The raw cast satisfies getSupplier's living-entity bound; the type's name is the
            // failure message.
            assertNotNull(DefaultAttributes.getSupplier((EntityType) type), type.toString());
        }
        assertNull(DefaultAttributes.getSupplier((EntityType) ModEntities.TRIFFID_SPIT.get()));
    }

    @Test
    void fillsTheFourCreativeTabs() {
        assertEquals(List.of("zalvovel:meteoric_ore", "zalvovel:chiseled_meteoric_ore", "zalvovel:trifidium_ore"),
                tab(CreativeModeTabs.NATURAL_BLOCKS));
        assertEquals(List.of("zalvovel:meteoric_shard", "zalvovel:mysterious_seedling", "zalvovel:triffid_stinger",
                "zalvovel:triffid_fiber", "zalvovel:spore_pod", "zalvovel:alpha_core", "zalvovel:megatriffid_heart",
                "zalvovel:triffid_seed", "zalvovel:triffid_seed_alpha"), tab(CreativeModeTabs.INGREDIENTS));
        assertEquals(List.of("zalvovel:triffid_shears", "zalvovel:triffid_oil"), tab(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of("zalvovel:triffid_shears", "zalvovel:megatriffid_heart"), tab(CreativeModeTabs.COMBAT));
        // An empty list shows that the mod added nothing to building blocks, and that this tab
        // holds nothing else after the load.
        assertEquals(List.of(), tab(CreativeModeTabs.BUILDING_BLOCKS));
        // The registered holder and the registry lookup by identifier must give the same object.
        assertEquals(ModItems.TRIFFID_SHEARS.get(), BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("zalvovel", "triffid_shears")));
    }

    @Test
    void loadsNoClientClassOnTheServerDist() throws ReflectiveOperationException {
        // The protected findLoadedClass reports only classes the loader has already loaded, and,
        // unlike Class.forName, it does not load them itself.
        Method findLoadedClass = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
        findLoadedClass.setAccessible(true);
        for (String name : List.of("ZalvovelClient", "render.TriffidModel", "render.TriffidRenderer")) {
            // A null result means the class was never loaded on this dist.
            assertNull(findLoadedClass.invoke(ZalvovelMod.class.getClassLoader(), "cz.zalvovel.client." + name), name);
        }
    }
}
