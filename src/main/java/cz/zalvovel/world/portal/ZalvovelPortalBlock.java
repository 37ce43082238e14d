/*
 * The portal block that fills a lit Zalvovel portal frame.
 */
package cz.zalvovel.world.portal;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Portálový blok Zalvovelu. */
public class ZalvovelPortalBlock extends Block {

    public ZalvovelPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
