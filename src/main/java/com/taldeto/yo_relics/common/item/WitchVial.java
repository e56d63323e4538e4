/*
 * Trinket item that clears poison from whoever wears it. canEquip lets the vial into a slot only
 * when no copy of the same item already sits in a different slot, and canEquipFromUse lets it be
 * equipped by using it. tick runs only on the server side and removes the poison effect whenever
 * it is present, so while worn, poison lasts no longer than the next tick.
 */
package com.taldeto.yo_relics.common.item;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class WitchVial extends Item implements TrinketCallback {

	public WitchVial(Properties settings) {
		super(settings);
	}

	// For trinket
	@Override
	public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
		TrinketAttachment component = TrinketsApi.getAttachment(entity);
		// With no trinket attachment on the entity there is nothing to compare against, so
		// equipping is allowed.
		if (component == null) {
			return true;
		}
		for (TrinketSlotAccess equippedSlot : component.equipped(stack.getItem(), false)) {
			// A copy found in the target slot itself is no conflict, so only another slot blocks
			// equipping.
			if (!equippedSlot.equals(slot)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean canEquipFromUse(ItemStack stack, LivingEntity entity) {
		return true;
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
		consumer.accept(Component.translatable("item.yo_relics.witch_vial.desc").withColor(0xAAAAAA));
	}

	@Override
	public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
		Level world = entity.level();
		if (!world.isClientSide()) {
			if (entity.hasEffect(MobEffects.POISON)) {
				entity.removeEffect(MobEffects.POISON);
			}
		}
	}

	@Override
	public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
		return SoundEvents.ARMOR_EQUIP_GOLD;
	}
}
