// Stand-in for Minecraft's ServerPlayerGameMode: not the game.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** How the server carries out a player's actions on blocks. */
public class ServerPlayerGameMode {
    /** The block's use first; unless it takes the action, the item's, whose count a creative player keeps. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand,
            BlockHitResult hitResult) {
        InteractionResult result = level.getBlockState(hitResult.getBlockPos())
                .useItemOn(player.getItemInHand(hand), level, player, hand, hitResult);
        if (result.consumesAction()) {
            return result;
        }
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        int count = stack.getCount();
        result = stack.useOn(new UseOnContext(player, hand, hitResult));
        if (player.getAbilities().instabuild) {
            stack.setCount(count);
        }
        return result;
    }

    /** Posts RightClickItem; no item's own use is in the stand-in, as the mod's items have none. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        return InteractionResult.PASS;
    }
}
