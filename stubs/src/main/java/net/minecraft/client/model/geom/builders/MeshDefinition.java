// Stand-in for Minecraft's MeshDefinition: not the game.
package net.minecraft.client.model.geom.builders;

/** The parts of a model before it is baked. */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition getRoot() { return root; }
}
