// Stand-in for Minecraft's Monster: not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A hostile mob. */
public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        return PathfinderMob.createMobAttributes().add(Attributes.ATTACK_DAMAGE);
    }

    /**
     * A monster spawns naturally where it is dark enough: the plainest form of the game's rule is a
     * light level no higher than a random 0 to 7, on a block that is not air.
     */
    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level,
            EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return level.getLevel().getMaxLocalRawBrightness(pos) <= random.nextInt(8)
                && !level.getLevel().getBlockState(pos.below()).isAir();
    }
}
