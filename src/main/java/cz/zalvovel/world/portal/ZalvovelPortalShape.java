/*
 * The empty inside of a Zalvovel portal frame, which ZalvovelPortalFrameBlock looks for from the
 * air block beside a clicked frame and then fills with portal blocks.
 */
package cz.zalvovel.world.portal;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;

/** Tvar portálu uvnitř rámu. */
public class ZalvovelPortalShape {

    private ZalvovelPortalShape() {
    }

    /** The empty frame inside around interiorPos on the preferred axis, else on the other. */
    public static Optional<ZalvovelPortalShape> findEmptyPortalShape(ServerLevel level, BlockPos interiorPos,
            Direction.Axis preferredAxis) {
        throw new UnsupportedOperationException("The portal shape search is not written yet");
    }

    /** Fills the shape with portal blocks. */
    public void createPortalBlocks(ServerLevel level) {
        throw new UnsupportedOperationException("Portal blocks are not placed yet");
    }
}
