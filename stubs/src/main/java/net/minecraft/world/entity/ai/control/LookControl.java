// Stand-in for Minecraft's LookControl: not the game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** Where a mob wants to look. */
public class LookControl {
    protected final Mob mob;
    private @Nullable Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        wanted = entity.getEyePosition();
    }
}
