// Stand-in for Minecraft's ModelLayerLocation: not the game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

/** The name of a model layer: its model and which layer of it. */
public record ModelLayerLocation(Identifier model, String layer) {
    @Override
    public String toString() { return model + "#" + layer; }
}
