// Stand-in for Minecraft's MapColor: not the game.
package net.minecraft.world.level.material;

/** The colour of a block on a map. The stand-in draws no maps, so a colour is only its name. */
public final class MapColor {
    public static final MapColor COLOR_GREEN = new MapColor("color_green");
    public static final MapColor EMERALD = new MapColor("emerald");

    private final String name;

    private MapColor(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
