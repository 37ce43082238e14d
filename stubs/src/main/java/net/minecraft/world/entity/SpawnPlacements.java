// Stand-in for Minecraft's SpawnPlacements: not the game.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

import org.jspecify.annotations.Nullable;

/** The natural spawn rule of each entity type that has one. */
public final class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new LinkedHashMap<>();

    private SpawnPlacements() {}

    public static void register(EntityType<?> type, SpawnPlacementType placementType, Heightmap.Types heightmap,
            SpawnPredicate<?> predicate) {
        // A second registration of a type replaces the first; the game throws on a duplicate.
        DATA_BY_TYPE.put(type, new Data(placementType, heightmap, predicate));
    }

    public static @Nullable Data getData(EntityType<?> type) { return DATA_BY_TYPE.get(type); }

    public record Data(SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos,
                RandomSource random);
    }
}
