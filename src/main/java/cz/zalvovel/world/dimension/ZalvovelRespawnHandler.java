/*
 * Reacts to the respawn-position event. When the resolved destination lies in the Zalvovel level,
 * it swaps that destination for the transition used when no respawn block exists. The handler
 * keeps no state.
 */
package cz.zalvovel.world.dimension;

import cz.zalvovel.ZalvovelMod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.TeleportTransition;
import net.neoforged.neoforge.event.entity.player.PlayerRespawnPositionEvent;

/**
 * Pojistka pro pripad, ze se respawn pozice vyresi uvnitr Trifidie. Hrace
 * presmerujeme na vanilla missing-respawn tok, tak jako by zadna postel nebyla.
 */
public final class ZalvovelRespawnHandler {

    private ZalvovelRespawnHandler() {}

    public static void onPlayerRespawnPosition(PlayerRespawnPositionEvent event) {
        // Only the dimension of the destination level is compared, and any other destination
        // passes through unchanged.
        if (event.getTeleportTransition().newLevel().dimension().equals(ZalvovelDimension.LEVEL_KEY)) {
            ZalvovelMod.LOGGER.warn("Zalvovel: respawn pozice se resila uvnitr Trifidie (mimo bed_rule/respawn_anchor_works) - presmerovavam hrace zpet do Overworldu.");
            ServerPlayer player = (ServerPlayer) event.getEntity();
            // The post-teleport step from the original transition is passed through, so only the
            // destination changes.
            event.setTeleportTransition(TeleportTransition.missingRespawnBlock(player, event.getTeleportTransition().postTeleportTransition()));
            // Asks that the original player's spawn position be carried over to the respawned
            // player.
            event.setCopyOriginalSpawnPosition(true);
        }
    }
}
