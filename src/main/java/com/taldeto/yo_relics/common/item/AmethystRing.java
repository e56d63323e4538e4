/*
 * Defines an equippable ring that adds a flat oxygen bonus, taken from the common config, to its
 * wearer. canEquip keeps each entity to a single worn ring, and forEachTrinketModifier hands the
 * framework the one modifier applied while the ring is worn.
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

public class AmethystRing extends Item implements TrinketCallback {

    public AmethystRing(Properties settings) {
        super(settings);
    }

    /**
     * With no attachment the ring may be equipped. Otherwise a copy already sitting in any other
     * slot makes this return false, so a second slot is refused while the slot that already holds
     * it still passes.
     */
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) {
            return true;
        } else {
            for (TrinketSlotAccess a : component.equipped(stack.getItem(), false)) {
                if (!a.equals(slot)) {
                    return false;
                }
            }
            return true;
        }
    }
    
    @Override
    public boolean canEquipFromUse(ItemStack stack, LivingEntity entity) {
        return true;
    }

    @Override
    public void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier id, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        // The modifier id is built from the slot id passed in. The amount is read from the config
        // on each call, so a config change shows up when modifiers are next gathered.
        consumer.accept(Attributes.OXYGEN_BONUS, new AttributeModifier(id.withSuffix("yo_relics/oxygen_bonus_amethyst_ring"), CommonConfig.HANDLER.instance().amethystRingOxygenBonus, AttributeModifier.Operation.ADD_VALUE));
    }
    
    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_IRON;
    }
}
