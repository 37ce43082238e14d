/*
 * Declares the shared state of tameable triffid mobs, such as whether each one is docked, tamed or
 * saddled, an optional owner id and attack damage, plus a hook for rebuilding attributes. The
 * setters only store state; derived attributes change only when recomputeTriffidAttributes is
 * called afterwards.
 */
package cz.zalvovel.entity;

import java.util.UUID;

import org.jspecify.annotations.Nullable;

/**
 * Společné rozhraní pro ochočitelné trifidovské moby.
 */
public interface TriffidTameable {
    /** Je entita zadocked. */
    boolean isTriffidDocked();
    void setTriffidDocked(boolean docked);

    /** Tamed flag. */
    boolean isTriffidTamed();
    void setTriffidTamed(boolean tamed);

    /** Saddle. */
    boolean isTriffidSaddled();
    void setTriffidSaddled(boolean saddled);

    /** Owner UUID – null pokud nemá vlastníka. */
    @Nullable UUID getTriffidOwnerId();
    /**
     * Passing null clears the owner.
     */
    void setTriffidOwnerId(@Nullable UUID ownerId);

    /** Útočné poškození entity. */
    float getTriffidAttackDamage();

    /** Volej po změně tamed/saddled/owner pro rebuild atributů. */
    void recomputeTriffidAttributes();
}
