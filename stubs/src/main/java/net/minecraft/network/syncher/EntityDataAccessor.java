// Stand-in for Minecraft's EntityDataAccessor: not the game.
package net.minecraft.network.syncher;

/** A slot of entity data: its id and the kind of value it holds. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
