/*
 * Loads the mod on the client dist and checks a renderer for each of the mod's eight entity types.
 * The spit gets the thrown-item renderer. Every other type gets a TriffidRenderer whose baked
 * model has the stem, head and leaves parts and whose texture exists among the mod's resources.
 */
package cz.zalvovel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.zalvovel.ZalvovelMod;
import cz.zalvovel.client.render.TriffidRenderer;
import cz.zalvovel.registry.ModEntities;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading the mod on the client dist: the triffid model's layer and the renderers of the mod's entity types. */
class ZalvovelClientTest {

    @BeforeAll
    static void load() throws Exception {
        // Loads the client dist, so that client-only registration runs.
        FMLLoader.load(ZalvovelMod.class, Dist.CLIENT);
    }

    @Test
    void givesEveryEntityTypeARendererAndTheTriffidsTheBakedModelAndTexture() {
        // Uses the same namespace filter as the loading test, so the count must match its eight
        // entity types.
        List<EntityType<?>> types = BuiltInRegistries.ENTITY_TYPE.keySet().stream()
                .filter(id -> id.getNamespace().equals(ZalvovelMod.MOD_ID)).<EntityType<?>>map(BuiltInRegistries.ENTITY_TYPE::getValue).toList();
        assertEquals(8, types.size());
        for (EntityType<?> type : types) {
            // The dispatcher is given only a bare render state that carries the type.
            EntityRenderState state = new EntityRenderState();
            state.entityType = type;
            EntityRenderer<?, ?> renderer = Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(state);
            if (type == ModEntities.TRIFFID_SPIT.get()) {
                assertInstanceOf(ThrownItemRenderer.class, renderer);
                continue;
            }
            // Returns the renderer cast to TriffidRenderer; on failure, the type is the message.
            TriffidRenderer<?> triffid = assertInstanceOf(TriffidRenderer.class, renderer, type.toString());
            ModelPart root = triffid.getModel().root();
            // These are the three parts that TriffidModel.createBodyLayer defines.
            assertTrue(root.hasChild("stem") && root.hasChild("head") && root.hasChild("leaves"));
            Identifier texture = triffid.getTextureLocation(triffid.createRenderState());
            // The texture identifier maps to a classpath path under /assets/<namespace>/; a
            // missing file gives null.
            assertNotNull(ZalvovelMod.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()));
        }
    }
}
