/*
 * Makes this item a trinket that speeds up the wearer by a configured share of base movement
 * speed, one copy per wearer.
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

public class GoldenAglet extends Item implements TrinketCallback {
    public GoldenAglet(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        // No attachment leaves nothing to compare, so the equip is allowed.
        if (component == null) return true;

        // Fails when the item is already equipped in a slot other than this one.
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
        // ADD_MULTIPLIED_BASE adds the amount times the base value, so 0.2 on a player's base
        // speed of 0.1 adds 0.02. It scales only the base, not the amounts other modifiers add.
        consumer.accept(Attributes.MOVEMENT_SPEED, new AttributeModifier(id.withSuffix("yo_relics/movement_speed_golden_aglet"), CommonConfig.HANDLER.instance().goldenAgletSpeedBonus, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_IRON;
    }
}
