// Stand-in for NeoForge's FMLEnvironment: not NeoForge.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    static Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() {}

    /** The side the game was loaded as. */
    public static Dist getDist() { return dist; }
}
