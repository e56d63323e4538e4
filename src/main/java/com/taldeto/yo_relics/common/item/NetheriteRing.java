/*
 * Wearable trinket item that grants a flat armor bonus while worn. The trinket library asks it
 * whether it may be equipped, collects its attribute modifiers and plays its equip sound. The
 * bonus amount is read from the shared config each time modifiers are collected.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class NetheriteRing extends Item implements TrinketCallback {

    public NetheriteRing(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // Without a trinket attachment on the entity there is nothing to compare against, so
        // equipping is allowed.
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) {
            return true;
        }
        var equipped = component.equipped(stack.getItem(), false);
        // Refuses if any copy of this item sits in a slot other than the target. With a ring in
        // slot A, equipping into slot B returns false, while slot A itself passes.
        for (TrinketSlotAccess a : equipped) {
            if (!a.equals(slot)) {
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
    public void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier id, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        // The modifier id is the caller's id plus a fixed suffix, so the armor bonus stays
        // distinct from other modifiers.
        consumer.accept(Attributes.ARMOR, new AttributeModifier(id.withSuffix("yo_relics/armor_netherite_ring"), CommonConfig.HANDLER.instance().netheriteRingArmorBonus, AttributeModifier.Operation.ADD_VALUE));
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_IRON;
    }
}
