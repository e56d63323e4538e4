/*
 * Wearable boots trinket with the shared single-copy equip rule, a two-line grey tooltip and the
 * leather equip sound.
 */
package com.taldeto.yo_relics.common.item;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class WaterWalkingBoots extends Item implements TrinketCallback {

    public WaterWalkingBoots(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // Equipping is allowed outright when the entity has no trinket attachment.
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) {
            return true;
        }
        var equipped = component.equipped(stack.getItem(), false);
        // Any copy of the boots in a slot other than the target one makes this return false.
        for (TrinketSlotAccess a : equipped) {
            if (!a.equals(slot)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canEquipFromUse(ItemStack stack, LivingEntity entity) {
        // Returns true for every stack and entity, so the use-based equip path never refuses these
        // boots.
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        consumer.accept(Component.translatable("item.yo_relics.water_walking_boots.desc").withColor(0xAAAAAA));
        // The second line takes the display name of the key currently bound to sneak from the
        // client's options, so it follows the player's own key binding.
        consumer.accept(Component.translatable("item.yo_relics.water_walking_boots.desc_2", Minecraft.getInstance().options.keyShift.getTranslatedKeyMessage()).withColor(0xAAAAAA));
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_LEATHER;
    }
}
