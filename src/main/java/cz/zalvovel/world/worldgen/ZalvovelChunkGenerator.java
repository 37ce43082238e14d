/*
 * Declares a class that cannot be instantiated and has no fields or methods.
 */
package cz.zalvovel.world.worldgen;

public final class ZalvovelChunkGenerator {

    private ZalvovelChunkGenerator() {}
}
