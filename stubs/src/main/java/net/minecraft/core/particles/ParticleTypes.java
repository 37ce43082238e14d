// Stand-in for Minecraft's ParticleTypes: not the game.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Plain objects here; the game registers each particle type.
     */
    public static final SimpleParticleType CRIT = new SimpleParticleType();
    public static final SimpleParticleType EXPLOSION = new SimpleParticleType();
    public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType();
    public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = new SimpleParticleType();
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType();

    private ParticleTypes() {}
}
