// Stand-in for Minecraft's UseOnContext: not the game.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** A player using the item in a hand on a block. */
public class UseOnContext {
    /**
     * Unlike the game's context, it keeps neither the player nor the hand, and offers no getters
     * for them.
     */
    private final Level level;
    private final ItemStack itemInHand;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.level = player.level();
        this.itemInHand = player.getItemInHand(hand);
        this.hitResult = hitResult;
    }

    public Level getLevel() { return level; }

    public ItemStack getItemInHand() { return itemInHand; }

    public BlockPos getClickedPos() { return hitResult.getBlockPos(); }

    public Direction getClickedFace() { return hitResult.getDirection(); }
}
