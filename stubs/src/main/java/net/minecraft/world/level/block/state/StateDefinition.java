// Stand-in for Minecraft's StateDefinition: not the game.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

/** States take any property, so a block's definition is dropped. */
public class StateDefinition<O, S> {
    public static class Builder<O, S> {
        public Builder(O owner) {
        }

        public Builder<O, S> add(Property<?>... properties) { return this; }
    }
}
