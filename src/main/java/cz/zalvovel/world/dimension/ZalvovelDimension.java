/*
 * Holds the three registry keys that name the Zalvovel dimension: one for the level, one for the
 * level stem and one for the dimension type.
 */
package cz.zalvovel.world.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

/**
 * Klice dimenze Trifidie (level, level stem a typ dimenze).
 */
public final class ZalvovelDimension {

    /**
     * All three keys share this identifier and differ only in the registry they point into. A
     * lookup in any of those registries therefore uses the same zalvovel:zalvovel name.
     */
    public static final Identifier DIMENSION_ID = Identifier.fromNamespaceAndPath("zalvovel", "zalvovel");

    public static final ResourceKey<Level> LEVEL_KEY = ResourceKey.create(Registries.DIMENSION, DIMENSION_ID);
    public static final ResourceKey<LevelStem> LEVEL_STEM_KEY = ResourceKey.create(Registries.LEVEL_STEM, DIMENSION_ID);
    public static final ResourceKey<DimensionType> DIMENSION_TYPE_KEY = ResourceKey.create(Registries.DIMENSION_TYPE, DIMENSION_ID);

    private ZalvovelDimension() {}
}
