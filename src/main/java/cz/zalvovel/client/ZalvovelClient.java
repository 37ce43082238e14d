/*
 * Client-side setup, called from the mod constructor only on the client. It subscribes two mod-bus
 * listeners: one registers the layer definition of the triffid model, and the other binds a
 * renderer to every mod entity type.
 */
package cz.zalvovel.client;

import cz.zalvovel.client.render.TriffidModel;
import cz.zalvovel.client.render.TriffidRenderer;
import cz.zalvovel.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Klientská registrace modelových vrstev a rendererů trifidů. */
public final class ZalvovelClient {

    private ZalvovelClient() {
    }

    public static void init(IEventBus modEventBus) {
        // The layer has to be registered, because TriffidRenderer's constructor bakes
        // TriffidModel.LAYER_LOCATION and can only find a definition that was added here.
        modEventBus.addListener(ZalvovelClient::registerLayers);
        modEventBus.addListener(ZalvovelClient::registerRenderers);
    }

    private static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(TriffidModel.LAYER_LOCATION, TriffidModel::createBodyLayer);
    }

    /**
     * Every living entity type uses the same TriffidRenderer, so all variants share one model and
     * one texture. A new entity type needs its own line here to get a renderer at all. The spit is
     * drawn with ThrownItemRenderer, the vanilla renderer for thrown item projectiles.
     */
    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Všechny varianty trifidů sdílí jeden model a renderer.
        event.registerEntityRenderer(ModEntities.TRIFFID.get(), TriffidRenderer::new);
        event.registerEntityRenderer(ModEntities.BURIED_TRIFFID.get(), TriffidRenderer::new);
        event.registerEntityRenderer(ModEntities.GIANT_TRIFFID.get(), TriffidRenderer::new);
        event.registerEntityRenderer(ModEntities.MEGATRIFFID.get(), TriffidRenderer::new);
        event.registerEntityRenderer(ModEntities.AGGRESSIVE_TRIFFID.get(), TriffidRenderer::new);
        event.registerEntityRenderer(ModEntities.SURVIVOR_FACTION_A.get(), TriffidRenderer::new);
        event.registerEntityRenderer(ModEntities.SURVIVOR_FACTION_B.get(), TriffidRenderer::new);
        // Plivanec se vykresluje jako hozený předmět.
        event.registerEntityRenderer(ModEntities.TRIFFID_SPIT.get(), ThrownItemRenderer::new);
    }
}
