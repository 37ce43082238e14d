// Stand-in for Minecraft's MappedRegistry: not the game.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.jspecify.annotations.Nullable;

/** A registry held in two maps, in the order of registration. A name can be taken once. */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Checks only the name here; the game's registry also refuses a value registered twice and any
     * registration after it is frozen.
     */
    public T register(Identifier id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public @Nullable Identifier getKey(T value) { return byValue.get(value); }

    @Override
    public @Nullable T getValue(Identifier id) { return byId.get(id); }

    @Override
    public Set<Identifier> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
}
