// Stand-in for Minecraft's TagValueOutput: not the game.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

/** Saves into a CompoundTag. */
public class TagValueOutput implements ValueOutput {
    private final CompoundTag output = new CompoundTag();

    /**
     * The reporter is ignored in this stub, while the game's output reports save problems to it.
     */
    public static TagValueOutput createWithoutContext(ProblemReporter problemReporter) { return new TagValueOutput(); }

    public CompoundTag buildResult() { return output; }

    @Override
    public void putBoolean(String key, boolean value) { output.putBoolean(key, value); }

    @Override
    public void putByte(String key, byte value) { output.putByte(key, value); }

    @Override
    public void putInt(String key, int value) { output.putInt(key, value); }

    @Override
    public void putString(String key, String value) { output.putString(key, value); }
}
