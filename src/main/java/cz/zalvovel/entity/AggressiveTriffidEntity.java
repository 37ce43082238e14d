/*
 * The aggressive triffid: a TriffidEntity of its own type that never goes dormant, as isAwake is
 * always true. It shares the triffid's attributes, goals and care through the parent class.
 */
package cz.zalvovel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Agresivní trifid. */
public class AggressiveTriffidEntity extends TriffidEntity {

    public AggressiveTriffidEntity(EntityType<? extends AggressiveTriffidEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isAwake() {
        return true;
    }
}
