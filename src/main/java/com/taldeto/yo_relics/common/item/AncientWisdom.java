/*
 * Defines a trinket whose only stat effect depends on another worn item: when the Crimson Covenant
 * Ring is also equipped, it scales the spell cooldown attribute by a config amount. Without that
 * ring it contributes no modifier. canEquip refuses a second worn copy, and the tooltip adds one
 * translated description line.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.init.ItemRegistry;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class AncientWisdom extends Item implements TrinketCallback {

    public AncientWisdom(Properties settings) {
        super(settings);
    }

    /**
     * Permits equipping when there is no attachment. Otherwise any other slot already holding this
     * item blocks the new slot.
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
        // Stays false when the entity has no trinket attachment, so no modifier is added in that
        // case.
        boolean isHardMode = false;
        
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component != null) {
            isHardMode = component.isEquipped(ItemRegistry.CRIMSON_COVENANT_RING);
        }
        
        // ADD_MULTIPLIED_TOTAL multiplies the final attribute value by one plus the amount; with
        // an amount of -0.25, a cooldown of 1.0 becomes 0.75. Whether the ring is worn is checked
        // only at the moment this method runs.
        if (isHardMode) consumer.accept(AttributeRegistry.SPELL_COOLDOWN, new AttributeModifier(id.withSuffix("yo_relics/spell_cooldown_ancient_wisdom"), CommonConfig.HANDLER.instance().ancientWisdomSpellCooldown, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    }
    
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        consumer.accept(Component.translatable("item.yo_relics.ancient_wisdom.desc").withColor(0xAAAAAA));
    }
    
    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_LEATHER;
    }
}
