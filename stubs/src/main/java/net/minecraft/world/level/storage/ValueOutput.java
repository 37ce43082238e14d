// Stand-in for Minecraft's ValueOutput: not the game.
package net.minecraft.world.level.storage;

/** Where an entity saves its values. */
public interface ValueOutput {
    void putBoolean(String key, boolean value);

    void putByte(String key, byte value);

    void putInt(String key, int value);

    void putString(String key, String value);
}
