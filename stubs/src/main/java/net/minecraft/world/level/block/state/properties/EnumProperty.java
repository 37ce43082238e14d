// Stand-in for Minecraft's EnumProperty: not the game.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(String name) {
        super(name);
    }

    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type, T... values) {
        // Ignores the type and allowed values.
        return new EnumProperty<>(name);
    }
}
