// Stand-in for Minecraft's EntityDataSerializer: not the game.
package net.minecraft.network.syncher;

/** The kind of value an entity data slot holds. */
public interface EntityDataSerializer<T> {
}
