// Stand-in for Minecraft's ValueInput: not the game.
package net.minecraft.world.level.storage;

import java.util.Optional;

/** Saved values an entity is loaded from. */
public interface ValueInput {
    boolean getBooleanOr(String key, boolean defaultValue);

    byte getByteOr(String key, byte defaultValue);

    int getIntOr(String key, int defaultValue);

    Optional<String> getString(String key);
}
