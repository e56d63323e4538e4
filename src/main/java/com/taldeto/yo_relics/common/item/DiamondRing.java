/*
 * Defines a ring that adds a flat attack damage bonus from the common config to its wearer.
 * canEquip refuses a second worn ring, forEachTrinketModifier supplies the single modifier applied
 * while it is worn, and equipping plays the iron armor sound.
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

public class DiamondRing extends Item implements TrinketCallback {

    public DiamondRing(Properties settings) {
        super(settings);
    }

    /**
     * Equipping is allowed when there is no attachment. Otherwise it fails when this item already
     * sits in any other slot, while the slot already holding it still passes.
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
        // ADD_VALUE adds the amount straight to the attribute; for example, a bonus of 2 raises
        // attack damage by 2. The modifier id is the slot id with a fixed suffix.
        consumer.accept(Attributes.ATTACK_DAMAGE, new AttributeModifier(id.withSuffix("yo_relics/attack_damage_diamond_ring"), CommonConfig.HANDLER.instance().diamondRingDamageBonus, AttributeModifier.Operation.ADD_VALUE));
    }
    
    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_IRON;
    }
}
