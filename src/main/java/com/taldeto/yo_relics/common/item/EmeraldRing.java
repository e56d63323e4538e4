/*
 * Makes this item a trinket that raises the wearer's maximum health by a configured amount. It
 * allows one copy per wearer across slots and plays the iron armor sound on equip.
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

public class EmeraldRing extends Item implements TrinketCallback {
    public EmeraldRing(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        // No attachment means no slots to compare, so equipping is allowed.
        if (component == null) return true;

        // Returns false if the item already sits in a different slot. The same slot, or no copy
        // yet, passes.
        for (TrinketSlotAccess a : component.equipped(stack.getItem(), false)) {
            if (!a.equals(slot))
                return false;
        }

        return true;
    }

    @Override
    public boolean canEquipFromUse(ItemStack stack, LivingEntity entity) {
        return true;
    }

    public void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier id, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        // ADD_VALUE adds the config amount to max health, so 4.0 gives four more health points,
        // which is two hearts. The value is read again each time modifiers are collected.
        consumer.accept(Attributes.MAX_HEALTH, new AttributeModifier(id.withSuffix("yo_relics/max_health_emerald_ring"), CommonConfig.HANDLER.instance().emeraldRingHealthBonus, AttributeModifier.Operation.ADD_VALUE));
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_IRON;
    }
}
