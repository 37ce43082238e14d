/*
 * Registers the mod's items in the zalvovel namespace: plain crafting items, block items for three
 * ModBlocks entries and two seed items. Block items take their registry name from the block handle
 * they wrap, so ModBlocks.REGISTRY must also be registered for those entries to resolve. Stack
 * size, durability and rarity come only from the Item.Properties each supplier builds.
 */
package cz.zalvovel.registry;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    public static final DeferredRegister.Items REGISTRY =
        DeferredRegister.createItems("zalvovel");

    /**
     * Default properties give a plain item that stacks to 64.
     */
    public static final DeferredItem<Item> MYSTERIOUS_SEEDLING =
        REGISTRY.registerSimpleItem("mysterious_seedling", () -> new Item.Properties());

    public static final DeferredItem<Item> METEORIC_SHARD =
        REGISTRY.registerSimpleItem("meteoric_shard", () -> new Item.Properties());

    /**
     * The item shares the block's registry name, taken from the DeferredBlock handle.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> METEORIC_ORE =
        REGISTRY.registerSimpleBlockItem(ModBlocks.METEORIC_ORE,
            () -> new Item.Properties());

    public static final DeferredItem<net.minecraft.world.item.BlockItem> CHISELED_METEORIC_ORE =
        REGISTRY.registerSimpleBlockItem(ModBlocks.CHISELED_METEORIC_ORE,
            () -> new Item.Properties());

    public static final DeferredItem<net.minecraft.world.item.BlockItem> TRIFIDIUM_ORE =
        REGISTRY.registerSimpleBlockItem(ModBlocks.TRIFIDIUM_ORE,
            () -> new Item.Properties());

    /**
     * Setting durability to 128 also limits the stack size to 1, and each use wears it down toward
     * breaking.
     */
    public static final DeferredItem<Item> TRIFFID_SHEARS =
        REGISTRY.registerSimpleItem("triffid_shears",
            () -> new Item.Properties().durability(128));

    /**
     * Stacks to 16 rather than the default 64.
     */
    public static final DeferredItem<Item> TRIFFID_OIL =
        REGISTRY.registerSimpleItem("triffid_oil",
            () -> new Item.Properties().stacksTo(16));

    public static final DeferredItem<Item> TRIFFID_STINGER =
        REGISTRY.registerSimpleItem("triffid_stinger",
            () -> new Item.Properties().stacksTo(64));

    public static final DeferredItem<Item> TRIFFID_FIBER =
        REGISTRY.registerSimpleItem("triffid_fiber",
            () -> new Item.Properties().stacksTo(64));

    public static final DeferredItem<Item> SPORE_POD =
        REGISTRY.registerSimpleItem("spore_pod",
            () -> new Item.Properties().stacksTo(64));

    /**
     * UNCOMMON rarity changes the colour of the item's name; it stacks to 16.
     */
    public static final DeferredItem<Item> ALPHA_CORE =
        REGISTRY.registerSimpleItem("alpha_core",
            () -> new Item.Properties().stacksTo(16).rarity(net.minecraft.world.item.Rarity.UNCOMMON));

    /**
     * Limited to one per stack, with RARE rarity.
     */
    public static final DeferredItem<Item> MEGATRIFFID_HEART =
        REGISTRY.registerSimpleItem("megatriffid_heart",
            () -> new Item.Properties().stacksTo(1).rarity(net.minecraft.world.item.Rarity.RARE));

    /**
     * The false flag marks the normal seed, matching the flag on the normal crop block in
     * ModBlocks.
     */
    public static final DeferredItem<cz.zalvovel.item.TriffidSeedItem> TRIFFID_SEED =
        REGISTRY.registerItem("triffid_seed",
            p -> new cz.zalvovel.item.TriffidSeedItem(false, p),
            () -> new Item.Properties().stacksTo(64));

    /**
     * The true flag marks the alpha variant, shown with UNCOMMON rarity.
     */
    public static final DeferredItem<cz.zalvovel.item.TriffidSeedItem> TRIFFID_SEED_ALPHA =
        REGISTRY.registerItem("triffid_seed_alpha",
            p -> new cz.zalvovel.item.TriffidSeedItem(true, p),
            () -> new Item.Properties().stacksTo(64).rarity(net.minecraft.world.item.Rarity.UNCOMMON));

    /**
     * Private so the holder class cannot be instantiated.
     */
    private ModItems() {}
}
