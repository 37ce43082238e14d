// Stand-in for Minecraft's EntityRenderState: not the game.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

/** What a renderer knows of an entity when it draws it. */
public class EntityRenderState {
    public EntityType<?> entityType;
}
