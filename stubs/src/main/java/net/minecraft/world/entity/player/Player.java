// Stand-in for Minecraft's Player: not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A player: abilities, right-clicking entities, and the messages shown above the hotbar. */
public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    /** The overlay messages it was sent, oldest first: the stand-in's view of the player's screen. */
    public final List<Component> overlayMessages = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public Abilities getAbilities() { return abilities; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return !abilities.invulnerable && super.hurtServer(level, source, amount);
    }

    public boolean isCreative() { return abilities.instabuild; }

    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

    /** A right click on an entity, as the server carries it out. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }
}
