/*
 * Defines a portal frame block. When a firestarter item is used on it on the server, it searches
 * for an empty portal shape starting at the air block beside the clicked face and fills that shape
 * with portal blocks. Every failed check returns TRY_WITH_EMPTY_HAND, so the interaction falls
 * through without using the item.
 */
package cz.zalvovel.world.portal;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.ItemAbilities;

/**
 * Frame block of the Zalvovel portal. Using a firestarter item on it lights
 * an empty portal shape next to the clicked face.
 */
public class ZalvovelPortalFrameBlock extends Block {

    public ZalvovelPortalFrameBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Reports every state of this block as a portal frame.
     */
    @Override
    public boolean isPortalFrame(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    /**
     * On the client this always falls through; only the server decides whether a portal is lit,
     * plays the sound and damages the item.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (level instanceof ServerLevel serverLevel) {
            // Any item without the firestarter-light ability is left to other interaction
            // handlers.
            if (!itemStack.canPerformAction(ItemAbilities.FIRESTARTER_LIGHT)) {
                return InteractionResult.TRY_WITH_EMPTY_HAND;
            }

            Direction clickedFace = hitResult.getDirection();
            BlockPos interiorPos = pos.relative(clickedFace);
            // The block beside the clicked face must be air, because the shape search starts from
            // that interior position.
            if (!serverLevel.getBlockState(interiorPos).isAir()) {
                return InteractionResult.TRY_WITH_EMPTY_HAND;
            }

            // A side face prefers the axis of that face turned clockwise. Clicking the east face
            // gives south, so the axis is Z. For the top or bottom face, X or Z is picked at
            // random.
            Direction.Axis preferredAxis = clickedFace.getAxis().isHorizontal() ? clickedFace.getClockWise().getAxis() : Direction.Plane.HORIZONTAL.getRandomAxis(serverLevel.getRandom());
            Optional<ZalvovelPortalShape> shape = ZalvovelPortalShape.findEmptyPortalShape(serverLevel, interiorPos, preferredAxis);
            // An empty result means no empty shape was found from that position, so nothing is
            // placed and the item is not damaged.
            if (shape.isEmpty()) {
                return InteractionResult.TRY_WITH_EMPTY_HAND;
            } else {
                shape.get().createPortalBlocks(serverLevel);
                // The pitch is random between 0.8 and 1.2.
                serverLevel.playSound(player, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, serverLevel.getRandom().nextFloat() * 0.4F + 0.8F);
                // Takes one point of durability from the item in the hand that was used.
                itemStack.hurtAndBreak(1, player, hand.asEquipmentSlot());
                return InteractionResult.SUCCESS;
            }
        } else {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
    }
}
