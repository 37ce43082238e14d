// Stand-in for NeoForge's ItemAbility: not NeoForge.
package net.neoforged.neoforge.common;

/** Something an item can do, such as lighting a fire. */
public final class ItemAbility {
    private final String name;

    private ItemAbility(String name) {
        this.name = name;
    }

    public static ItemAbility get(String name) { return new ItemAbility(name); }

    @Override
    public String toString() { return name; }
}
