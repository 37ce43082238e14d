// Stand-in for Minecraft's Minecraft (the client): not the game.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

/** The running client; the stand-in holds only its entity renderers. */
public class Minecraft {
    private static Minecraft instance;
    private final EntityRenderDispatcher entityRenderDispatcher;

    public Minecraft(EntityRenderDispatcher entityRenderDispatcher) {
        this.entityRenderDispatcher = entityRenderDispatcher;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
