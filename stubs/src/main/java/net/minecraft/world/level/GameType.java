// Stand-in for Minecraft's GameType: not the game.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}
