// Stand-in for Minecraft's Enemy: not the game.
package net.minecraft.world.entity.monster;

/** Marks a hostile entity. */
public interface Enemy {
}
