// Stand-in for Minecraft's Direction: not the game.
package net.minecraft.core;

import net.minecraft.util.RandomSource;

/** The six faces of a block. */
public enum Direction {
    DOWN(Axis.Y, 0, -1, 0),
    UP(Axis.Y, 0, 1, 0),
    NORTH(Axis.Z, 0, 0, -1),
    SOUTH(Axis.Z, 0, 0, 1),
    WEST(Axis.X, -1, 0, 0),
    EAST(Axis.X, 1, 0, 0);

    private final Axis axis;
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(Axis axis, int stepX, int stepY, int stepZ) {
        this.axis = axis;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** The direction closest to the vector's. */
    public static Direction getApproximateNearest(double x, double y, double z) {
        Direction nearest = NORTH;
        for (Direction direction : values()) {
            if (x * direction.stepX + y * direction.stepY + z * direction.stepZ
                    > x * nearest.stepX + y * nearest.stepY + z * nearest.stepZ) {
                nearest = direction;
            }
        }
        return nearest;
    }

    public Axis getAxis() { return axis; }

    public int getStepX() { return stepX; }

    public int getStepY() { return stepY; }

    public int getStepZ() { return stepZ; }

    /** The horizontal direction a quarter turn clockwise, seen from above. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }

    public enum Plane {
        HORIZONTAL(Axis.X, Axis.Z),
        VERTICAL(Axis.Y);

        private final Axis[] axes;

        Plane(Axis... axes) {
            this.axes = axes;
        }

        public Axis getRandomAxis(RandomSource random) {
            return axes[random.nextInt(axes.length)];
        }
    }
}
