/*
 * Defines an equippable trinket that raises the wearer's safe fall distance by a flat amount read
 * from the common config. The trinket framework calls canEquip to refuse a second worn copy, and
 * calls forEachTrinketModifier to collect the one attribute modifier applied while the item is
 * worn.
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

public class AmethystAglet extends Item implements TrinketCallback {

    public AmethystAglet(Properties settings) {
        super(settings);
    }

    /**
     * Allows equipping when the entity has no trinket attachment. Otherwise it walks every slot
     * already holding this item and refuses if any of them is not the target slot; for example, an
     * aglet in slot A blocks slot B, but a check against slot A itself still passes.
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
        // The amount is read from the config each time modifiers are gathered and is added flat,
        // and the id is the given slot id with a fixed suffix.
        consumer.accept(Attributes.SAFE_FALL_DISTANCE, new AttributeModifier(id.withSuffix("yo_relics/amethyst_aglet_safe_fall_distance"), CommonConfig.HANDLER.instance().amethystAgletSafeFallDistanceBonus, AttributeModifier.Operation.ADD_VALUE));
    }
    
    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_IRON;
    }
}
