/*
 * Loads the mod into a running server and prints to standard output what it added to the game. It
 * prints, in order, the block, item, entity type and feature identifiers in the mod's namespace,
 * then each of the mod's entity types with its base maximum health and spawn rule, then every
 * creative tab that shows items, then the server's levels. The load call has to come first,
 * because every later line reads registries, attribute tables, spawn rules and tabs that the load
 * fills. The helper ours is the one filter that picks the mod's entries out of each registry.
 */
package cz.zalvovel.example;

import cz.zalvovel.ZalvovelMod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLLoader;

/** Loads the mod through the stand-in's host path and prints what the game now holds from it. */
public final class ZalvovelExample {

    private ZalvovelExample() {}

    public static void main(String[] args) throws Exception {
        // Returns the server whose levels are listed at the end.
        MinecraftServer server = FMLLoader.load(ZalvovelMod.class);

        print("Blocks", BuiltInRegistries.BLOCK);
        print("Items", BuiltInRegistries.ITEM);
        print("Entity types", BuiltInRegistries.ENTITY_TYPE);
        print("Features", BuiltInRegistries.FEATURE);

        System.out.println("Entity attributes and spawn rules:");
        for (Identifier id : ours(BuiltInRegistries.ENTITY_TYPE)) {
            // Because of erasure the cast is not checked at runtime, so types that are not living
            // also pass; their null results are handled below.
            @SuppressWarnings("unchecked")
            EntityType<? extends LivingEntity> type = (EntityType<? extends LivingEntity>) BuiltInRegistries.ENTITY_TYPE.getValue(id);
            AttributeSupplier attributes = DefaultAttributes.getSupplier(type);
            SpawnPlacements.Data rule = SpawnPlacements.getData(type);
            // A type with no attribute supplier or no spawn rule gets a null and prints a fixed
            // phrase instead, so no entity type stops the loop.
            System.out.println("  " + id + ": " + (attributes == null ? "no attributes" : "max health " + attributes.getBaseValue(Attributes.MAX_HEALTH))
                    + ", " + (rule == null ? "no spawn rule" : "spawns " + rule.placementType() + " by " + rule.heightmap()));
        }

        System.out.println("Creative tabs:");
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            // Tabs with no display items are skipped. Items are printed through their toString,
            // while tabs are printed by registry key.
            if (!tab.getDisplayItems().isEmpty()) {
                System.out.println("  " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + ": "
                        + tab.getDisplayItems().stream().map(ItemStack::getItem).map(Object::toString).toList());
            }
        }

        System.out.println("Server levels:");
        for (ServerLevel level : server.getAllLevels()) {
            System.out.println("  " + level.dimension().identifier());
        }
    }

    private static java.util.List<Identifier> ours(Registry<?> registry) {
        // Keeps only the identifiers whose namespace equals the mod id and drops every other
        // namespace's entries.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(ZalvovelMod.MOD_ID)).toList();
    }

    private static void print(String title, Registry<?> registry) {
        System.out.println(title + ": " + ours(registry));
    }
}
