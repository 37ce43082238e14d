// Stand-in for Minecraft's ItemLike: not the game.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Something that stands for an item, such as a block with a block item. */
public interface ItemLike {
    Item asItem();
}
