// Stand-in for Minecraft's InteractionResult: not the game.
package net.minecraft.world;

/** How an interaction ended. SUCCESS and CONSUME use the action up; the others let it go on. */
public enum InteractionResult {
    SUCCESS(true), CONSUME(true), FAIL(false), PASS(false), TRY_WITH_EMPTY_HAND(false);

    private final boolean consumesAction;

    InteractionResult(boolean consumesAction) {
        this.consumesAction = consumesAction;
    }

    public boolean consumesAction() { return consumesAction; }
}
