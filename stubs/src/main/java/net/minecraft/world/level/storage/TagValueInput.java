// Stand-in for Minecraft's TagValueInput: not the game.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

/** Loads from a CompoundTag. */
public class TagValueInput implements ValueInput {
    private final CompoundTag input;

    private TagValueInput(CompoundTag input) {
        this.input = input;
    }

    /**
     * The reporter and lookup are ignored in this stub; the game's input uses them.
     */
    public static ValueInput create(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag input) {
        return new TagValueInput(input);
    }

    @Override
    public boolean getBooleanOr(String key, boolean defaultValue) { return input.getBooleanOr(key, defaultValue); }

    @Override
    public byte getByteOr(String key, byte defaultValue) { return input.getByteOr(key, defaultValue); }

    @Override
    public int getIntOr(String key, int defaultValue) { return input.getIntOr(key, defaultValue); }

    @Override
    public Optional<String> getString(String key) { return input.getString(key); }
}
