// Stand-in for Minecraft's EntityRenderDispatcher: not the game.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.EntityType;

/** The client's renderers, one for each entity type, made from the registered providers and model layers. */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

    public EntityRenderDispatcher(Map<ModelLayerLocation, LayerDefinition> layers) {
        this.renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(layers));
    }

    @SuppressWarnings("unchecked")
    public <S extends EntityRenderState> EntityRenderer<?, ? super S> getRenderer(S renderState) {
        return (EntityRenderer<?, ? super S>) renderers.get(renderState.entityType);
    }
}
