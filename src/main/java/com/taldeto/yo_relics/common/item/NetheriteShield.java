/*
 * Wearable trinket item that adds flat knockback resistance and flat armor while worn, both sized
 * by the shared config. It also shows a grey description line in its tooltip and plays the
 * netherite equip sound. Equipping follows the same single-copy rule as the other relic items.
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

public class NetheriteShield extends Item implements TrinketCallback {

    public NetheriteShield(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // With no attachment there is no record of worn copies, so the item may be equipped.
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) {
            return true;
        }
        var equipped = component.equipped(stack.getItem(), false);
        // Any worn copy in a different slot blocks the equip; a copy already in the target slot
        // does not.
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
        // Two modifiers are reported, each with its own suffix on the caller's id, so they stay
        // distinct from each other and from other items' modifiers. Both use ADD_VALUE, so a bonus
        // of 0.1 raises knockback resistance by exactly 0.1.
        consumer.accept(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id.withSuffix("yo_relics/knockback_resistance_netherite_shield"), CommonConfig.HANDLER.instance().netheriteShieldKnockbackResistanceBonus, AttributeModifier.Operation.ADD_VALUE));
        consumer.accept(Attributes.ARMOR, new AttributeModifier(id.withSuffix("yo_relics/armor_netherite_shield"), CommonConfig.HANDLER.instance().netheriteShieldArmorBonus, AttributeModifier.Operation.ADD_VALUE));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        // The 0xAAAAAA color renders the description in grey, matching the other relic tooltips.
        consumer.accept(Component.translatable("item.yo_relics.netherite_shield.desc").withColor(0xAAAAAA));
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_NETHERITE;
    }
}
