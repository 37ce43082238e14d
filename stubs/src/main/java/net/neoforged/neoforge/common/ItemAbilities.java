// Stand-in for NeoForge's ItemAbilities: not NeoForge.
package net.neoforged.neoforge.common;

public final class ItemAbilities {
    public static final ItemAbility FIRESTARTER_LIGHT = ItemAbility.get("firestarter_light");

    private ItemAbilities() {}
}
