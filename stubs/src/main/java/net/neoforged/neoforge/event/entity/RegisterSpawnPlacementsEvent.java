// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: not NeoForge.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted so that mods give their entity types natural spawn rules. */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {

    /**
     * A type with no rule yet takes the new one. For a type that has one, REPLACE puts the new one
     * in its place, and AND or OR join the new predicate with the old under the old placement.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType,
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.getData(entityType);
        if (old == null || operation == Operation.REPLACE) {
            SpawnPlacements.register(entityType, placementType, heightmap, predicate);
            return;
        }
        SpawnPlacements.SpawnPredicate<T> previous = (SpawnPlacements.SpawnPredicate) old.predicate();
        SpawnPlacements.SpawnPredicate<T> joined = operation == Operation.AND
                ? (type, level, reason, pos, random) -> previous.test(type, level, reason, pos, random) && predicate.test(type, level, reason, pos, random)
                : (type, level, reason, pos, random) -> previous.test(type, level, reason, pos, random) || predicate.test(type, level, reason, pos, random);
        SpawnPlacements.register(entityType, old.placementType(), old.heightmap(), joined);
    }

    public enum Operation {
        REPLACE, OR, AND
    }
}
