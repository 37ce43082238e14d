// Stand-in for Minecraft's MobEffect: not the game.
package net.minecraft.world.effect;

/** A kind of status effect, known by its name. */
public class MobEffect {
    private final String name;

    public MobEffect(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
