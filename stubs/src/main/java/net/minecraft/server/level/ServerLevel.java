// Stand-in for Minecraft's ServerLevel: not the game.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

/** A level held by the server, from y -64 up to y 319. */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public ServerLevel getLevel() { return this; }

    @Override
    public int getMinY() { return -64; }

    @Override
    public int getMaxY() { return 319; }

    public LevelChunk getChunkAt(BlockPos pos) { return new LevelChunk(this); }

    /** The first air block above the highest block of the column that is not air. */
    @Override
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int y = getMaxY();
        while (y >= getMinY() && getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) {
            y--;
        }
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    }

    /**
     * Ticks each entity in it, tells each which players came within or left its type's tracking
     * range (in chunks of 16 blocks, measured flat), then drops the removed ones and those gone to
     * another level.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tickCount++;
                entity.tick();
            }
        }
        for (Entity entity : entities) {
            double range = entity.getType().clientTrackingRange() * 16.0;
            Set<ServerPlayer> seen = new HashSet<>();
            for (Entity other : entities) {
                if (other instanceof ServerPlayer player && player != entity && !entity.isRemoved() && !player.isRemoved()
                        && entity.level() == this && player.level() == this
                        && Math.hypot(player.getX() - entity.getX(), player.getZ() - entity.getZ()) <= range) {
                    seen.add(player);
                }
            }
            Set<ServerPlayer> before = seenBy.getOrDefault(entity, Set.of());
            seen.stream().filter(player -> !before.contains(player)).forEach(entity::startSeenByPlayer);
            before.stream().filter(player -> !seen.contains(player)).forEach(entity::stopSeenByPlayer);
            seenBy.put(entity, seen);
        }
        entities.removeIf(entity -> entity.isRemoved() || entity.level() != this);
        seenBy.keySet().retainAll(entities);
    }

    /** Particles are accepted and dropped: no player is sent any. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        return 0;
    }
}
