// Stand-in for Minecraft's Property: not the game.
package net.minecraft.world.level.block.state.properties;

/** A named property of a block state, such as its facing. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
