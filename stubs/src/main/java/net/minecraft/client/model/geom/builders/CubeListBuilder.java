// Stand-in for Minecraft's CubeListBuilder: not the game.
package net.minecraft.client.model.geom.builders;

/** The boxes of a model part. The stand-in draws nothing, so it accepts them and keeps none. */
public class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) { return this; }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ) {
        return this;
    }
}
