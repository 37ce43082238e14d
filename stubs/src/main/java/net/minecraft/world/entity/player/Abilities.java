// Stand-in for Minecraft's Abilities: not the game.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative building: items are not used up. */
    public boolean instabuild;
    /** Takes no damage, as in creative and spectator. */
    public boolean invulnerable;
}
