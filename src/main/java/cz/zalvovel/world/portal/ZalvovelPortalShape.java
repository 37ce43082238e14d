/*
 * The empty inside of a Zalvovel portal frame, which ZalvovelPortalFrameBlock looks for from the
 * air block beside a clicked frame and then fills with portal blocks: a rectangle of air 2 to 21
 * wide along a horizontal axis and 3 to 21 tall, whose whole ring, corners included, is frame.
 */
package cz.zalvovel.world.portal;

import cz.zalvovel.registry.ModBlocks;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Tvar portálu uvnitř rámu. */
public class ZalvovelPortalShape {

    private static final int MAX_SIZE = 21;

    private final Direction.Axis axis;
    /** The inside's bottom block at the axis's negative end. */
    private final BlockPos corner;
    private final int width;
    private final int height;

    private ZalvovelPortalShape(Direction.Axis axis, BlockPos corner, int width, int height) {
        this.axis = axis;
        this.corner = corner;
        this.width = width;
        this.height = height;
    }

    /** The empty frame inside around interiorPos on the preferred axis, else on the other. */
    public static Optional<ZalvovelPortalShape> findEmptyPortalShape(ServerLevel level, BlockPos interiorPos,
            Direction.Axis preferredAxis) {
        Direction.Axis other = preferredAxis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
        return find(level, interiorPos, preferredAxis).or(() -> find(level, interiorPos, other));
    }

    private static Optional<ZalvovelPortalShape> find(ServerLevel level, BlockPos pos, Direction.Axis axis) {
        int dx = axis == Direction.Axis.X ? 1 : 0;
        // Down through air, then back along the axis, to the corner.
        pos = pos.below(airFrom(level, pos.below(), 0, -1, 0));
        int back = airFrom(level, pos.offset(-dx, 0, dx - 1), -dx, 0, dx - 1);
        pos = pos.offset(-dx * back, 0, (dx - 1) * back);
        int width = airFrom(level, pos, dx, 0, 1 - dx);
        int height = airFrom(level, pos, 0, 1, 0);
        if (width < 2 || width > MAX_SIZE || height < 3 || height > MAX_SIZE) {
            return Optional.empty();
        }
        for (int i = -1; i <= width; i++) {
            for (int j = -1; j <= height; j++) {
                BlockPos at = pos.offset(dx * i, j, (1 - dx) * i);
                BlockState state = level.getBlockState(at);
                boolean ring = i < 0 || i == width || j < 0 || j == height;
                if (ring ? !state.getBlock().isPortalFrame(state, level, at) : !state.isAir()) {
                    return Optional.empty();
                }
            }
        }
        return Optional.of(new ZalvovelPortalShape(axis, pos, width, height));
    }

    /** The air blocks in a row from pos, in steps of dx, dy, dz, counted up to MAX_SIZE + 1. */
    private static int airFrom(ServerLevel level, BlockPos pos, int dx, int dy, int dz) {
        int n = 0;
        while (n <= MAX_SIZE && level.getBlockState(pos.offset(dx * n, dy * n, dz * n)).isAir()) {
            n++;
        }
        return n;
    }

    /** Fills the shape with portal blocks. */
    public void createPortalBlocks(ServerLevel level) {
        BlockState portal = ModBlocks.ZALVOVEL_PORTAL.get().defaultBlockState().setValue(ZalvovelPortalBlock.AXIS, axis);
        int dx = axis == Direction.Axis.X ? 1 : 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                level.setBlock(corner.offset(dx * i, j, (1 - dx) * i), portal, Block.UPDATE_CLIENTS);
            }
        }
    }
}
