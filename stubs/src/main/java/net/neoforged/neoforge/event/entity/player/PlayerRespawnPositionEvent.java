// Stand-in for NeoForge's PlayerRespawnPositionEvent: not NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.TeleportTransition;

/** Posted when the server has worked out where a dead player respawns; listeners may change it. */
public class PlayerRespawnPositionEvent extends PlayerEvent {
    private TeleportTransition teleportTransition;
    private boolean copyOriginalSpawnPosition;

    public PlayerRespawnPositionEvent(ServerPlayer player, TeleportTransition teleportTransition) {
        super(player);
        this.teleportTransition = teleportTransition;
    }

    public TeleportTransition getTeleportTransition() { return teleportTransition; }

    public void setTeleportTransition(TeleportTransition teleportTransition) { this.teleportTransition = teleportTransition; }

    public boolean copyOriginalSpawnPosition() { return copyOriginalSpawnPosition; }

    public void setCopyOriginalSpawnPosition(boolean copy) { this.copyOriginalSpawnPosition = copy; }
}
