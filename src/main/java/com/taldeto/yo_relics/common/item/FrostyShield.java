/*
 * Makes this item a trinket that adds armor, knockback resistance and a movement speed multiplier,
 * and that clears the wearer's freezing on the server each tick. Each wearer can wear only one
 * copy, and every bonus amount is read from the config when modifiers are collected.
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
import net.minecraft.world.level.Level;

public class FrostyShield extends Item implements TrinketCallback {
    public FrostyShield(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) return true;

        // Any copy already in a different slot blocks the equip. An empty list, or the same slot,
        // lets it through.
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
        consumer.accept(Attributes.ARMOR, new AttributeModifier(id.withSuffix("yo_relics/armor_frosty_shield"), CommonConfig.HANDLER.instance().frostyShieldArmorBonus, AttributeModifier.Operation.ADD_VALUE));
        // Added as a flat amount. Vanilla caps knockback resistance at 1.0, at which point
        // knockback is fully ignored.
        consumer.accept(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id.withSuffix("yo_relics/knockback_resistance_frosty_shield"), CommonConfig.HANDLER.instance().frostyShieldKnockbackResistanceBonus, AttributeModifier.Operation.ADD_VALUE));
        // ADD_MULTIPLIED_TOTAL multiplies the final speed by one plus the amount, so 0.1 turns a
        // speed of 0.1 into 0.11. A negative amount slows the wearer.
        consumer.accept(Attributes.MOVEMENT_SPEED, new AttributeModifier(id.withSuffix("yo_relics/movement_speed_frosty_shield"), CommonConfig.HANDLER.instance().frostyShieldSpeedBonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        consumer.accept(Component.translatable("item.yo_relics.frosty_shield.desc").withColor(0xAAAAAA));
    }

    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        Level world = entity.level();

        if (!world.isClientSide()) {
            // Only on the server side, any freeze build-up, such as from powder snow, is reset to
            // zero on each tick the trinket ticks, so freezing cannot carry over from one of those
            // ticks to the next.
            if (entity.getTicksFrozen() > 0) {
                entity.setTicksFrozen(0);
            }
        }
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_NETHERITE;
    }
}
