// Stand-in for Minecraft's CompoundTag: not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Named saved values. */
public class CompoundTag {
    /**
     * Getters find only their own Java type; the game converts numeric tags, booleans included,
     * between types.
     */
    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public void putByte(String key, byte value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public boolean getBooleanOr(String key, boolean defaultValue) { return get(key, Boolean.class).orElse(defaultValue); }

    public byte getByteOr(String key, byte defaultValue) { return get(key, Byte.class).orElse(defaultValue); }

    public int getIntOr(String key, int defaultValue) { return get(key, Integer.class).orElse(defaultValue); }

    public Optional<String> getString(String key) { return get(key, String.class); }

    private <T> Optional<T> get(String key, Class<T> type) {
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }
}
