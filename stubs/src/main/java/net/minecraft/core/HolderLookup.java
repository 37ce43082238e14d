// Stand-in for Minecraft's HolderLookup: not the game.
package net.minecraft.core;

public interface HolderLookup {
    /** The registries that saved values may name. */
    interface Provider {
    }
}
