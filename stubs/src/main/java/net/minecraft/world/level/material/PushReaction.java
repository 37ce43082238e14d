// Stand-in for Minecraft's PushReaction: not the game.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY, BLOCK
}
