// Stand-in for Minecraft's Attribute: not the game.
package net.minecraft.world.entity.ai.attributes;

/** A kind of attribute, with the value an entity gets when its supplier names no other. */
public class Attribute {
    private final String name;
    private final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() { return defaultValue; }

    @Override
    public String toString() { return name; }
}
