// Stand-in for Minecraft's CreativeModeTab: not the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A tab of the creative inventory and the stacks shown in it. */
public class CreativeModeTab {
    private final List<ItemStack> displayItems = new ArrayList<>();

    public Collection<ItemStack> getDisplayItems() { return Collections.unmodifiableList(displayItems); }

    /** The stand-in's way in for BuildCreativeModeTabContentsEvent. */
    public void accept(ItemStack stack) { displayItems.add(stack); }
}
