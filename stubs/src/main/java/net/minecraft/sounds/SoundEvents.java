// Stand-in for Minecraft's SoundEvents: not the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent FLINTANDSTEEL_USE = create("item.flintandsteel.use");
    public static final Holder<SoundEvent> GENERIC_EAT = Holder.direct(create("entity.generic.eat"));
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(create("entity.generic.explode"));
    public static final SoundEvent SHEEP_SHEAR = create("entity.sheep.shear");
    public static final SoundEvent PLAYER_LEVELUP = create("entity.player.levelup");
    public static final SoundEvent PLAYER_ATTACK_SWEEP = create("entity.player.attack.sweep");
    public static final SoundEvent HORSE_SADDLE = create("entity.horse.saddle");
    public static final SoundEvent LLAMA_SPIT = create("entity.llama.spit");
    public static final SoundEvent ENDER_DRAGON_DEATH = create("entity.ender_dragon.death");

    private SoundEvents() {}

    /**
     * Nothing is registered; the game registers each sound, its holders being registry references
     * rather than direct ones.
     */
    private static SoundEvent create(String name) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name));
    }
}
