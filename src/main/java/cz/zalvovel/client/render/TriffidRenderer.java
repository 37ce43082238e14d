/*
 * Draws every triffid variant with the baked TriffidModel and a single fixed texture, using the
 * plain living-entity render state and no per-variant data.
 */
package cz.zalvovel.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

/**
 * Renderer trifidů: sdílený model a jedna statická textura.
 */
public class TriffidRenderer<T extends Mob> extends MobRenderer<T, LivingEntityRenderState, TriffidModel> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("zalvovel", "textures/entity/triffid/triffid.png");

    public TriffidRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the layer that ZalvovelClient registers, and 0.4F is the shadow
        // radius that MobRenderer takes.
        super(context, new TriffidModel(context.bakeLayer(TriffidModel.LAYER_LOCATION)), 0.4F);
    }

    @Override
    public LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }

    /**
     * The state is ignored, so a tamed, saddled or giant triffid looks exactly like any other.
     */
    public Identifier getTextureLocation(LivingEntityRenderState state) { return TEXTURE; }
}
