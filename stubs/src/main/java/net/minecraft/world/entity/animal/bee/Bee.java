// Stand-in for Minecraft's Bee: not the game.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Bee extends PathfinderMob {
    public Bee(EntityType<? extends Bee> type, Level level) {
        super(type, level);
    }
}
