/*
 * Makes this item a trinket that adds flat armor, one copy per wearer, and whose tooltip states a
 * configured looting chance bonus. Only the armor is applied here; the looting figure appears only
 * in the tooltip text.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class HunterBelt extends Item implements TrinketCallback {
    public HunterBelt(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        // Equipping is allowed when the entity has no trinket attachment.
        if (component == null) return true;

        // Another slot already holding the item blocks the equip.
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
        // ADD_VALUE adds the config amount to armor, so 2 gives one more armor icon.
        consumer.accept(Attributes.ARMOR, new AttributeModifier(id.withSuffix("yo_relics/armor_hunter_belt"), CommonConfig.HANDLER.instance().hunterBeltArmorBonus, AttributeModifier.Operation.ADD_VALUE));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // The bonus is printed as stored with a percent sign appended. Unlike the quiver's chance,
        // it is not multiplied by 100, so the config holds a percentage rather than a fraction.
        consumer.accept(Component.translatable("item.yo_relics.hunter_belt.desc", CommonConfig.HANDLER.instance().hunterBeltLootingChanceBonus + "%").withColor(0xAAAAAA));
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_LEATHER;
    }
}
