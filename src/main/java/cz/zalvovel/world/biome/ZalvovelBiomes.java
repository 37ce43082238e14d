/*
 * Defines registry keys for six biomes under the zalvovel namespace. Each key is built once at
 * class load through one shared factory method, and the class cannot be instantiated.
 */
package cz.zalvovel.world.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Resource keys for the Zalvovel biomes.
 */
public final class ZalvovelBiomes {

    public static final ResourceKey<Biome> FOGGY_WASTES = key("foggy_wastes");
    public static final ResourceKey<Biome> TRIFFID_THICKET = key("triffid_thicket");
    public static final ResourceKey<Biome> OVERGROWN_SETTLEMENT = key("overgrown_settlement");
    public static final ResourceKey<Biome> TOXIC_MARSH = key("toxic_marsh");
    public static final ResourceKey<Biome> IMPACT_CRATER_PLAINS = key("impact_crater_plains");
    public static final ResourceKey<Biome> BLIND_WATCHTOWER_PEAKS = key("blind_watchtower_peaks");

    private ZalvovelBiomes() {}

    /**
     * Builds a key in the biome registry by joining the fixed namespace with the given path, so
     * foggy_wastes becomes zalvovel:foggy_wastes.
     */
    private static ResourceKey<Biome> key(String path) {
        return ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("zalvovel", path));
    }
}
