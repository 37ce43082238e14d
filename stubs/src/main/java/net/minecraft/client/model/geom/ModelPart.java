// Stand-in for Minecraft's ModelPart: not the game.
package net.minecraft.client.model.geom;

import java.util.Map;

/** A baked part of a model and its named children. The stand-in draws nothing. */
public final class ModelPart {
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = Map.copyOf(children);
    }

    public boolean hasChild(String name) { return children.containsKey(name); }
}
