// Stand-in for Minecraft's TeleportTransition: not the game.
package net.minecraft.world.level.portal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/** Where an entity goes, and what runs once it is there. */
public record TeleportTransition(ServerLevel newLevel, Vec3 position, PostTeleportTransition postTeleportTransition) {
    public static final PostTeleportTransition DO_NOTHING = entity -> {};

    public TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot,
            PostTeleportTransition postTeleportTransition) {
        this(newLevel, position, postTeleportTransition);
    }

    /** The way with no respawn block: to the overworld's spawn, on the surface at x 0, z 0. */
    public static TeleportTransition missingRespawnBlock(ServerPlayer player, PostTeleportTransition post) {
        ServerLevel overworld = player.level().getServer().overworld();
        BlockPos spawn = overworld.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.ZERO);
        return new TeleportTransition(overworld, Vec3.atBottomCenterOf(spawn), post);
    }

    @FunctionalInterface
    public interface PostTeleportTransition {
        void onTransition(Entity entity);
    }
}
