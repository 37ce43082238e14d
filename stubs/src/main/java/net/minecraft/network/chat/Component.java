// Stand-in for Minecraft's Component: not the game.
package net.minecraft.network.chat;

/** A piece of text. A translatable one reads as its key, as no language is loaded. */
public interface Component {
    String getString();

    static Component translatable(String key) {
        return () -> key;
    }
}
