// Stand-in for Minecraft's ProjectileWeaponItem (stubs/, see README): drawing ammo goes through
// useAmmo, the target of the mod's ProjectileWeaponItemMixin.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    /** Shoots once: the projectile drawn from the shooter's arrows, empty when he has none. */
    public ItemStack shoot(ItemStack weapon, Player shooter) {
        ItemStack ammo = shooter.getInventory().findFirst(Items.ARROW);
        return ammo.isEmpty() ? ItemStack.EMPTY : useAmmo(weapon, ammo, shooter, shooter.isCreative());
    }

    protected static ItemStack useAmmo(ItemStack weapon, ItemStack ammo, LivingEntity shooter, boolean intangible) {
        int used = intangible ? 0 : 1;
        if (used > ammo.getCount()) return ItemStack.EMPTY;
        if (used == 0) return ammo.copyWithCount(1);
        ItemStack projectile = ammo.split(used);
        if (ammo.isEmpty() && shooter instanceof Player player) player.getInventory().removeItem(ammo);
        return projectile;
    }
}
