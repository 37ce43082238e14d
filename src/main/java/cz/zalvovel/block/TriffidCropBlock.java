/*
 * The triffid crop, normal or alpha, that ModBlocks registers twice with random ticks.
 */
package cz.zalvovel.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Trifidí úroda. */
public class TriffidCropBlock extends Block {

    /** True for the alpha crop, false for the normal one. */
    private final boolean alpha;

    public TriffidCropBlock(boolean alpha, BlockBehaviour.Properties properties) {
        super(properties);
        this.alpha = alpha;
    }
}
