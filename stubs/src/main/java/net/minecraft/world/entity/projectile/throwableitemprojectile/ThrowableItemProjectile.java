// Stand-in for Minecraft's ThrowableItemProjectile: not the game.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A thrown projectile drawn as an item; with no item of its own it shows its default item. */
public abstract class ThrowableItemProjectile extends ThrowableProjectile {
    private ItemStack item = ItemStack.EMPTY;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level,
            ItemStack item) {
        this(type, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getEyePosition().y - 0.1, owner.getZ());
        this.item = item;
    }

    protected abstract Item getDefaultItem();

    public ItemStack getItem() { return item.isEmpty() ? new ItemStack(getDefaultItem()) : item; }
}
