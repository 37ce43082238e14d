// Stand-in for NeoForge's CommonHooks: not NeoForge.
package net.neoforged.neoforge.common;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class CommonHooks {
    private CommonHooks() {}

    /** Called by the game's client when the player right-clicks empty space with an empty hand. */
    public static void onEmptyClick(Player player, InteractionHand hand) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(player, hand));
    }
}
