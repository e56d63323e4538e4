/*
 * Wearable trinket belt that adds flat armor and extra amulet slots while worn, both amounts taken
 * from the shared config when modifiers are collected. Equipping is limited to one copy across
 * slots. Its tooltip shows a configured looting chance as a percentage, and equipping plays the
 * chain equip sound.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;

import eu.pb4.trinkets.api.SlotAttributes;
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

public class ReinforcedHunterBelt extends Item implements TrinketCallback {
    /**
     * Attribute tied to the trinket slot path other/amulet; modifiers on it change how many amulet
     * slots the wearer has.
     */
    private final Holder<Attribute> amuletSlotModifier = SlotAttributes.createAttributeForSlot("other/amulet");

    public ReinforcedHunterBelt(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // With no attachment there is nothing to check, so equipping is allowed.
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) {
            return true;
        }
        var equipped = component.equipped(stack.getItem(), false);
        // A copy of the belt in any other slot blocks this equip; the slot it already occupies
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
        consumer.accept(Attributes.ARMOR, new AttributeModifier(id.withSuffix("yo_relics/armor_reinforced_hunter_belt"), CommonConfig.HANDLER.instance().reinforcedHunterBeltArmorBonus, AttributeModifier.Operation.ADD_VALUE));
        // ADD_VALUE on the slot attribute adds whole slots. A configured bonus of 1 gives one more
        // amulet slot while the belt is worn.
        consumer.accept(amuletSlotModifier, new AttributeModifier(id.withSuffix("yo_relics/amulet_slot_reinforced_hunter_belt"), CommonConfig.HANDLER.instance().reinforcedHunterBeltAmuletSlotBonus, AttributeModifier.Operation.ADD_VALUE));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        // The config value is concatenated with a percent sign into one string argument, so 5
        // shows as 5%.
        consumer.accept(Component.translatable("item.yo_relics.reinforced_hunter_belt.desc", CommonConfig.HANDLER.instance().reinforcedHunterBeltLootingChanceBonus + "%").withColor(0xAAAAAA));
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_CHAIN;
    }
}
