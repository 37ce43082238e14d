// Stand-in for NeoForge's Dist: not NeoForge.
package net.neoforged.api.distmarker;

/** Which side the game runs as: the client, or a dedicated server. */
public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() { return this == CLIENT; }
}
