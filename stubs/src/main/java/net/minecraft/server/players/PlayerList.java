// Stand-in for Minecraft's PlayerList: not the game.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerRespawnPositionEvent;

public class PlayerList {
    /** A new player at the respawn point, else the overworld's spawn, as PlayerRespawnPositionEvent leaves it. */
    public ServerPlayer respawn(ServerPlayer player, boolean keepInventory, Entity.RemovalReason reason) {
        ServerPlayer.RespawnConfig config = player.getRespawnConfig();
        ServerLevel level = config == null ? null : player.level().getServer().getLevel(config.respawnData().dimension());
        TeleportTransition transition = level == null ? TeleportTransition.missingRespawnBlock(player, TeleportTransition.DO_NOTHING)
                : new TeleportTransition(level, Vec3.atBottomCenterOf(config.respawnData().pos()), TeleportTransition.DO_NOTHING);
        transition = NeoForge.EVENT_BUS.post(new PlayerRespawnPositionEvent(player, transition)).getTeleportTransition();
        player.discard();
        // The new player starts fresh with its own UUID and both flags ignored; the game copies
        // the old player's data and UUID across.
        ServerPlayer respawned = new ServerPlayer(transition.newLevel());
        respawned.setRespawnPosition(config, false);
        respawned.teleport(transition);
        transition.newLevel().addFreshEntity(respawned);
        return respawned;
    }
}
