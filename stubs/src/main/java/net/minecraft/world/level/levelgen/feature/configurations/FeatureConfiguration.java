// Stand-in for Minecraft's FeatureConfiguration: not the game.
package net.minecraft.world.level.levelgen.feature.configurations;

/** The settings a feature is placed with. */
public interface FeatureConfiguration {
}
