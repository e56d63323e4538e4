/*
 * Gives a player who wears the fallen archer quiver a configured chance to have the first int
 * local stored in useAmmo set to zero when shooting a bow.
 */
package com.taldeto.yo_relics.common.mixin;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.ItemRegistry;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ProjectileWeaponItem.class)
public abstract class ProjectileWeaponItemMixin {

	@ModifyVariable(method = "useAmmo", at = @At("STORE"), ordinal = 0)
	private static int yo_relics$arrowSaveChance(
			int original,
			ItemStack weapon,
			ItemStack ammo,
			LivingEntity entity,
			boolean creative
	) {
		// A value that is already zero stays zero, and non-players and weapons other than a
		// BowItem keep the original value.
		if (original == 0) return 0;
		if (entity instanceof Player player) {
			if (!(weapon.getItem() instanceof BowItem)) return original;
			TrinketAttachment tc = TrinketsApi.getAttachment(player);
			if (!tc.isEquipped(ItemRegistry.FALLEN_ARCHER_QUIVER)) return original;
			// nextFloat returns a value in [0, 1), so a chance of 0.25 zeroes the value on about a
			// quarter of shots, a chance of 0 never zeroes it, and a chance of 1 always does.
			if (player.getRandom().nextFloat() < CommonConfig.HANDLER.instance().fallenArcherQuiverSaveArrowChance) return 0;
			return original;
		}
		return original;
	}
}
