// Stand-in for Minecraft's SoundType: not the game.
package net.minecraft.world.level.block;

/** The sounds of a block. The stand-in plays no sounds, so a type is only its name. */
public final class SoundType {
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType CROP = new SoundType("crop");

    private final String name;

    private SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
