/*
 * The model that TriffidRenderer bakes for every triffid type, from the layer ZalvovelClient
 * registers.
 */
package cz.zalvovel.client.render;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/** Model trifida. */
public class TriffidModel extends EntityModel<LivingEntityRenderState> {

    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("zalvovel", "triffid"), "main");

    public TriffidModel(ModelPart root) {
        super(root);
    }

    /**
     * A stem rising from the ground, a head on top of it and a cross of leaves halfway up, on a 64
     * by 64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("stem", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.0F, -16.0F, -2.0F, 4.0F, 16.0F, 4.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(16, 0)
                .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 8.0F, 0.0F));
        root.addOrReplaceChild("leaves", CubeListBuilder.create()
                .texOffs(0, 20).addBox(-8.0F, 0.0F, -1.0F, 16.0F, 1.0F, 2.0F)
                .texOffs(0, 24).addBox(-1.0F, 0.0F, -8.0F, 2.0F, 1.0F, 16.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
