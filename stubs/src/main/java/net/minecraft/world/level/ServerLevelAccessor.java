// Stand-in for Minecraft's ServerLevelAccessor: not the game.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** Access to a level on the server. */
public interface ServerLevelAccessor {
    ServerLevel getLevel();
}
