// Stand-in for Minecraft's ParticleOptions: not the game.
package net.minecraft.core.particles;

/** What a particle looks like. The stand-in draws no particles. */
public interface ParticleOptions {
}
