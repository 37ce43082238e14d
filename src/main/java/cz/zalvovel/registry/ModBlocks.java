/*
 * Registers the mod's blocks in the zalvovel namespace through a NeoForge deferred register: two
 * ores, a portal frame, a portal and two crop variants. Each entry supplies its properties lazily,
 * so the handles resolve only after REGISTRY has been attached to the mod event bus. Block items
 * for some of these blocks are registered in ModItems from these handles.
 */
package cz.zalvovel.registry;

import cz.zalvovel.block.TriffidCropBlock;
import cz.zalvovel.world.portal.ZalvovelPortalBlock;
import cz.zalvovel.world.portal.ZalvovelPortalFrameBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {

    public static final DeferredRegister.Blocks REGISTRY =
        DeferredRegister.createBlocks("zalvovel");

    /**
     * Hardness 4 and blast resistance 6; drops need the correct tool.
     */
    public static final DeferredBlock<Block> METEORIC_ORE =
        REGISTRY.registerSimpleBlock("meteoric_ore",
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN)
                .requiresCorrectToolForDrops().strength(4.0f, 6.0f));

    /**
     * Blast resistance 1200 makes the frame practically immune to explosions, while hardness 6
     * still lets a correct tool mine it.
     */
    public static final DeferredBlock<ZalvovelPortalFrameBlock> CHISELED_METEORIC_ORE =
        REGISTRY.registerBlock("chiseled_meteoric_ore",
            ZalvovelPortalFrameBlock::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN)
                .requiresCorrectToolForDrops()
                .strength(6.0f, 1200.0f));

    /**
     * Hardness -1 makes the portal unbreakable by mining, noCollision lets entities walk into it,
     * every state emits light level 11, and PushReaction.BLOCK stops pistons from moving it.
     */
    public static final DeferredBlock<ZalvovelPortalBlock> ZALVOVEL_PORTAL =
        REGISTRY.registerBlock("zalvovel_portal",
            ZalvovelPortalBlock::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN)
                .noCollision().strength(-1.0f).sound(SoundType.GLASS)
                .lightLevel(state -> 11).pushReaction(PushReaction.BLOCK));

    /**
     * Harder than the meteoric ore: hardness 5 and blast resistance 8.
     */
    public static final DeferredBlock<Block> TRIFIDIUM_ORE =
        REGISTRY.registerSimpleBlock("trifidium_ore",
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.EMERALD)
                .requiresCorrectToolForDrops().strength(5.0f, 8.0f));

    /** Trifidí úroda (normální). */
    public static final DeferredBlock<TriffidCropBlock> TRIFFID_CROP =
        REGISTRY.registerBlock("triffid_crop",
            p -> new TriffidCropBlock(false, p),
            () -> BlockBehaviour.Properties.of()
                .noCollision()
                .randomTicks()
                .instabreak()
                .sound(SoundType.CROP)
                .pushReaction(PushReaction.DESTROY));

    /** Trifidí úroda (Alpha). */
    public static final DeferredBlock<TriffidCropBlock> TRIFFID_CROP_ALPHA =
        REGISTRY.registerBlock("triffid_crop_alpha",
            p -> new TriffidCropBlock(true, p),
            () -> BlockBehaviour.Properties.of()
                .noCollision()
                .randomTicks()
                .instabreak()
                .sound(SoundType.CROP)
                .pushReaction(PushReaction.DESTROY));

    /**
     * Private so the holder class cannot be instantiated.
     */
    private ModBlocks() {}
}
