// Stand-in for Minecraft's BossEvent: not the game.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/** A boss bar: its name, colour, style, progress and whether it darkens the screen. */
public abstract class BossEvent {
    private final UUID id;
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;
    protected boolean darkenScreen;

    protected BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public float getProgress() { return progress; }

    public void setProgress(float progress) { this.progress = progress; }

    public boolean shouldDarkenScreen() { return darkenScreen; }

    public BossEvent setDarkenScreen(boolean darkenScreen) {
        this.darkenScreen = darkenScreen;
        return this;
    }

    public enum BossBarColor { GREEN }

    public enum BossBarOverlay { PROGRESS }
}
