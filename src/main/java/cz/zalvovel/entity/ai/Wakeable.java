package cz.zalvovel.entity.ai;

/**
 * Sdílené AI rozhraní pro "spící" moby, které útočí jen když jsou probuzené.
 *
 * <p>Používá je generický {@link AwakeTargetGoal}.
 */
public interface Wakeable {
    /** true = mob je probuzený a smí útočit. */
    boolean isAwake();
}
