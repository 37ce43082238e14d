/*
 * Registers the mod's worldgen features in the zalvovel namespace; the RuinedTriffidPortalFeature
 * handle resolves only after REGISTRY has been attached to the mod event bus.
 */
package cz.zalvovel.registry;

import cz.zalvovel.world.worldgen.RuinedTriffidPortalFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModFeatures {

    public static final DeferredRegister<Feature<?>> REGISTRY =
        DeferredRegister.create(Registries.FEATURE, "zalvovel");

    /**
     * The constructor reference serves as the supplier, so the feature is created during
     * registration, not at class load.
     */
    public static final DeferredHolder<Feature<?>, RuinedTriffidPortalFeature> RUINED_TRIFFID_PORTAL =
        REGISTRY.register("ruined_triffid_portal", RuinedTriffidPortalFeature::new);

    private ModFeatures() {}
}
