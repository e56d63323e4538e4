/*
 * Makes this item a trinket whose ranged damage and stealth bonuses exist only when the
 * puffish_attributes mod is loaded. Without that mod the item adds no modifiers, and its tooltip
 * adds a line suggesting the mod. Wearing the Crimson Covenant ring at the same time raises the
 * damage bonus and adds stealth. The tooltip also shows the configured arrow-save chance as a
 * percentage.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.impl.PlatformUtil;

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
import net.puffish.attributesmod.api.PuffishAttributes;

public class FallenArcherQuiver extends Item implements TrinketCallback {
    public FallenArcherQuiver(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) return true;

        // Rejects the equip when the item is already worn in another slot.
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
        // Both attributes come from puffish_attributes, so nothing is added when that mod is
        // absent.
        if (PlatformUtil.isModLoaded("puffish_attributes")) {
            boolean isHardMode = false;
            // The ring is checked at collection time. With no attachment, hard mode stays off.
            TrinketAttachment component = TrinketsApi.getAttachment(entity);
            if (component != null) {
                isHardMode = component.isEquipped(ItemRegistry.CRIMSON_COVENANT_RING);
            }

            if (isHardMode) {
                // Hard mode scales the damage bonus by 1.5, so 0.2 becomes 0.3, and
                // ADD_MULTIPLIED_TOTAL then multiplies final ranged damage by 1.3. Both branches
                // use the same modifier id for ranged damage.
                consumer.accept(PuffishAttributes.RANGED_DAMAGE, new AttributeModifier(id.withSuffix("yo_relics/ranged_damage_fallen_archer_quiver"), CommonConfig.HANDLER.instance().fallenArcherQuiverDamageBonus * 1.5f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
                consumer.accept(PuffishAttributes.STEALTH, new AttributeModifier(id.withSuffix("yo_relics/stealth_fallen_archer_quiver"), CommonConfig.HANDLER.instance().fallenArcherQuiverStealthBonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
            else {
                consumer.accept(PuffishAttributes.RANGED_DAMAGE, new AttributeModifier(id.withSuffix("yo_relics/ranged_damage_fallen_archer_quiver"), CommonConfig.HANDLER.instance().fallenArcherQuiverDamageBonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // The chance is stored as a fraction and shown rounded to a whole percent, so 0.25 is
        // shown as 25%.
        consumer.accept(Component.translatable("item.yo_relics.fallen_archer_quiver.desc", Math.round(CommonConfig.HANDLER.instance().fallenArcherQuiverSaveArrowChance * 100) + "%").withColor(0xAAAAAA));

        if (!PlatformUtil.isModLoaded("puffish_attributes")) {
            consumer.accept(Component.translatable("item.yo_relics.fallen_archer_quiver.desc_pa_suggest").withColor(0xAAAAAA));
        }
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_LEATHER;
    }
}
