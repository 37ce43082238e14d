// Stand-in for Minecraft's DamageSource: not the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

/** What dealt damage: the entity that struck and the one behind it, such as a projectile's owner. */
public class DamageSource {
    private final @Nullable Entity directEntity;
    private final @Nullable Entity causingEntity;

    public DamageSource(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public @Nullable Entity getEntity() { return causingEntity; }
}
