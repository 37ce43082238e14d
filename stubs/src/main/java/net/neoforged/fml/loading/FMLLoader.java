// Stand-in for NeoForge's mod loading: the stand-in's one host path, which loads a mod as NeoForge and the game do; not NeoForge.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads one mod the way NeoForge and the game do, then starts a server. A process loads the game
 * once: the registries are the game's own, so a second load is refused.
 */
public final class FMLLoader {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER =
            List.of(Registries.BLOCK, Registries.ITEM, Registries.ENTITY_TYPE, Registries.FEATURE);
    private static boolean loaded;

    private FMLLoader() {}

    public static MinecraftServer load(Class<?> modClass) throws ReflectiveOperationException, IOException {
        return load(modClass, Dist.DEDICATED_SERVER);
    }

    /** Loads the mod as the given side; the client also builds its entity renderers. */
    public static synchronized MinecraftServer load(Class<?> modClass, Dist dist) throws ReflectiveOperationException, IOException {
        if (loaded) {
            throw new IllegalStateException("The game is already loaded");
        }
        loaded = true;
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value(), modBus);
        // The mod class needs a public constructor taking exactly an event bus and a container,
        // while NeoForge also accepts other parameter lists.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);

        // Only these four registries get a RegisterEvent, in this fixed order, while NeoForge
        // posts one for every registry, so entries a mod defers for any other registry are never
        // made here.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            modBus.post(new RegisterEvent(key, (MappedRegistry<?>) BuiltInRegistries.REGISTRY.getValue(key.identifier())));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            Identifier id = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab);
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
        }
        if (dist.isClient()) {
            Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            new Minecraft(new EntityRenderDispatcher(layers));
        }
        return new MinecraftServer(dimensionsInData());
    }

    /** The dimensions the data on the class path defines: one for each data/<ns>/dimension/<name>.json. */
    private static Set<ResourceKey<Level>> dimensionsInData() throws IOException {
        Set<ResourceKey<Level>> dimensions = new LinkedHashSet<>();
        Enumeration<URL> roots = FMLLoader.class.getClassLoader().getResources("data");
        while (roots.hasMoreElements()) {
            URI uri = URI.create(roots.nextElement().toString());
            try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                 Stream<Path> files = Files.walk(Path.of(uri), 3)) {
                Path data = Path.of(uri);
                for (Path file : files.map(data::relativize).toList()) {
                    String name = file.getFileName().toString();
                    // Only files exactly three levels under a data root count, so a dimension file
                    // in a subfolder of dimension is skipped, although the game loads such files
                    // too.
                    if (file.getNameCount() == 3 && file.getName(1).toString().equals("dimension") && name.endsWith(".json")) {
                        dimensions.add(ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath(
                                file.getName(0).toString(), name.substring(0, name.length() - ".json".length()))));
                    }
                }
            }
        }
        return dimensions;
    }
}
