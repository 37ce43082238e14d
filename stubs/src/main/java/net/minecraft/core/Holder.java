// Stand-in for Minecraft's Holder: not the game.
package net.minecraft.core;

/** A reference to a value, bound now or later. */
public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
