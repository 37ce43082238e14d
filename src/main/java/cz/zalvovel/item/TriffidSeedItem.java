/*
 * The triffid seed, normal or alpha, that ModItems registers twice.
 */
package cz.zalvovel.item;

import net.minecraft.world.item.Item;

/** Trifidí semínko. */
public class TriffidSeedItem extends Item {

    /** True for the alpha seed, false for the normal one. */
    private final boolean alpha;

    public TriffidSeedItem(boolean alpha, Item.Properties properties) {
        super(properties);
        this.alpha = alpha;
    }
}
