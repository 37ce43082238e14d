/*
 * The portal block that fills a lit Zalvovel portal frame, holding the frame's axis. An entity that
 * stands in it for the portal's time goes to the surface of the other level at the same x and z:
 * from the Zalvovel level to the overworld, from any other level to the Zalvovel level.
 */
package cz.zalvovel.world.portal;

import cz.zalvovel.world.dimension.ZalvovelDimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** Portálový blok Zalvovelu. */
public class ZalvovelPortalBlock extends Block implements Portal {

    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class, Direction.Axis.X, Direction.Axis.Z);

    public ZalvovelPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        entity.setAsInsidePortal(this, pos);
    }

    /** As long as a survival player waits in a nether portal. */
    @Override
    public int getPortalTransitionTime(ServerLevel level, Entity entity) {
        return 80;
    }

    @Override
    public @Nullable TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
        ServerLevel target = level.getServer().getLevel(level.dimension() == ZalvovelDimension.LEVEL_KEY ? Level.OVERWORLD : ZalvovelDimension.LEVEL_KEY);
        if (target == null) {
            return null;
        }
        // The chunk is loaded first, as an unloaded chunk has no height.
        int y = target.getChunkAt(pos).getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()) + 1;
        return new TeleportTransition(target, new Vec3(pos.getX() + 0.5, y, pos.getZ() + 0.5), Vec3.ZERO, entity.getYRot(), entity.getXRot(), TeleportTransition.DO_NOTHING);
    }
}
