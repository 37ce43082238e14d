// Stand-in for Minecraft's SoundEvent: not the game.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** A named sound. The stand-in plays no sounds. */
public final class SoundEvent {
    private final Identifier location;

    private SoundEvent(Identifier location) {
        this.location = location;
    }

    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location);
    }

    public Identifier location() { return location; }
}
