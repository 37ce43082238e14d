// Stand-in for Minecraft's PartDefinition: not the game.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** A model part before it is baked, and its named children. */
public class PartDefinition {
    private final Map<String, PartDefinition> children = new HashMap<>();

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition();
        children.put(name, child);
        return child;
    }

    public ModelPart bake(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake(texWidth, texHeight)));
        return new ModelPart(baked);
    }
}
