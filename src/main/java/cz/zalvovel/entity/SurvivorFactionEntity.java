/*
 * A human-sized survivor who belongs to one of two factions. ModEntities makes one entity type per
 * faction and fixes the faction through the constructor, so the type decides the faction. It
 * wanders, looks at players, fights back when hit and attacks members of the other faction in melee.
 */
package cz.zalvovel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Přeživší jedné ze dvou frakcí. */
public class SurvivorFactionEntity extends PathfinderMob {

    /** The two factions; each survivor type belongs to one. */
    public enum Faction {
        FACTION_A, FACTION_B
    }

    private final Faction faction;

    public SurvivorFactionEntity(EntityType<? extends SurvivorFactionEntity> type, Level level, Faction faction) {
        super(type, level);
        this.faction = faction;
    }

    /** Both faction types take these attributes. */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.ATTACK_DAMAGE, 3.0D);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Goals are registered before the constructor sets the faction, so the selector reads it
        // when it runs.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, SurvivorFactionEntity.class, 10, true, false,
                (target, level) -> ((SurvivorFactionEntity) target).faction != faction));
    }
}
