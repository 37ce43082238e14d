/*
 * The triffid seed, normal or alpha, that ModItems registers twice: the block item of the triffid
 * crop of its kind, so used on farmland it plants that crop and one seed is used. ModBlocks
 * registers the crops before any item is made.
 */
package cz.zalvovel.item;

import cz.zalvovel.registry.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

/** Trifidí semínko. */
public class TriffidSeedItem extends BlockItem {

    /** The alpha seed plants the alpha crop, the normal one the normal crop. */
    public TriffidSeedItem(boolean alpha, Item.Properties properties) {
        super(alpha ? ModBlocks.TRIFFID_CROP_ALPHA.get() : ModBlocks.TRIFFID_CROP.get(), properties);
    }
}
