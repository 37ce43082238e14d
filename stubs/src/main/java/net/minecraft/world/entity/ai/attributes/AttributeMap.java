// Stand-in for Minecraft's AttributeMap: not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

import org.jspecify.annotations.Nullable;

/** An entity's attributes, made from its type's supplier when first asked for. */
public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        if (supplier == null) {
            throw new IllegalStateException("Entity type has no default attributes");
        }
        this.supplier = supplier;
    }

    public @Nullable AttributeInstance getInstance(Holder<Attribute> attribute) {
        if (!supplier.hasAttribute(attribute)) {
            return null;
        }
        // These instances carry only the base value and report no changes, whereas the game's own
        // instances keep the supplier's modifiers and tell the map when they change.
        return instances.computeIfAbsent(attribute, a -> new AttributeInstance(supplier.getBaseValue(a)));
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getValue() : supplier.getBaseValue(attribute);
    }
}
