// Stand-in for Minecraft's ProblemReporter: not the game.
package net.minecraft.util;

/** Where problems met while saving or loading go; the stand-in meets none. */
public interface ProblemReporter {
    ProblemReporter DISCARDING = new ProblemReporter() {};
}
