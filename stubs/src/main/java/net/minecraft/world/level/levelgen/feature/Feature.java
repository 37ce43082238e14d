// Stand-in for Minecraft's Feature: not the game.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** Something world generation places, such as a tree or a ruin. */
public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> configurationCodec;

    public Feature(Codec<FC> configurationCodec) {
        this.configurationCodec = configurationCodec;
    }

    /** Places the feature; true when it was placed. */
    public abstract boolean place(FeaturePlaceContext<FC> context);
}
