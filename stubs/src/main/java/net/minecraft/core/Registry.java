// Stand-in for Minecraft's Registry: not the game.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.jspecify.annotations.Nullable;

/** Named entries of one kind. */
public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable Identifier getKey(T value);

    @Nullable T getValue(Identifier id);

    Set<Identifier> keySet();
}
