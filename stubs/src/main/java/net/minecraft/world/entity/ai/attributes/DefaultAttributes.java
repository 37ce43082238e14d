// Stand-in for Minecraft's DefaultAttributes: not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

/** The attribute supplier of each living entity type: the game's own, and those the attribute event filled in. */
public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(),
            EntityType.BEE, Bee.createAttributes().build(),
            EntityType.ZOMBIE, Zombie.createAttributes().build()));

    private DefaultAttributes() {}

    public static @Nullable AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.get(type);
    }

    /** The stand-in's way in for EntityAttributeCreationEvent; a type gets one supplier. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        if (SUPPLIERS.putIfAbsent(type, supplier) != null) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry for " + type);
        }
    }
}
