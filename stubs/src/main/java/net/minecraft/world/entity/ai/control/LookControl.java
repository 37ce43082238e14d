// Stand-in for Minecraft's LookControl: not the game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** Turns a mob's head to where it was asked to look, on the tick after the asking. */
public class LookControl {
    protected final Mob mob;
    private @Nullable Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        wanted = entity.getEyePosition();
    }

    public void tick() {
        if (wanted != null) {
            mob.yHeadRot = (float) Math.toDegrees(Math.atan2(wanted.z - mob.getZ(), wanted.x - mob.getX())) - 90.0F;
            wanted = null;
        }
    }
}
