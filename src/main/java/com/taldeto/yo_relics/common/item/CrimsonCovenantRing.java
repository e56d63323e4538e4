/*
 * Defines a ring that marks its wearer for hard mode and adds one amulet slot. Outside creative
 * mode it cannot be taken off, and it stays equipped on death. Equipping and unequipping send the
 * hard mode state to the player through ServerSender. While the ring is worn, the server tick
 * counts down the wearer's entry in RageServerHandler.ragesLeft and ends the rage when it runs
 * out, and unequipping ends an active rage at once. The tooltip shows lore normally and the
 * effects while Shift is held.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.network.ServerSender;
import com.taldeto.yo_relics.common.server.RageServerHandler;

import eu.pb4.trinkets.api.SlotAttributes;
import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketDropRule;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class CrimsonCovenantRing extends Item implements TrinketCallback {

    /**
     * Attribute for the slot with the id other/amulet. The modifier below raises that slot's count
     * by one while the ring is worn.
     */
    private final Holder<Attribute> amuletSlotModifier = SlotAttributes.createAttributeForSlot("other/amulet");

    public CrimsonCovenantRing(Properties settings) {
        super(settings);
    }
    
    @Override
    public void onEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (entity instanceof Player player) ServerSender.sendHardModeToPlayer(player, true);
    }
    
    @Override
    public boolean canEquipFromUse(ItemStack stack, LivingEntity entity) {
        return true;
    }
    
    @Override
    public void onUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (entity instanceof Player player) ServerSender.sendHardModeToPlayer(player, false);
        
        UUID uuid = entity.getUUID();
        // A missing entry reads as -1, meaning no rage is running for this entity.
        int durationLeft = RageServerHandler.ragesLeft.getOrDefault(uuid, -1);
        if (durationLeft != -1) {
            RageServerHandler.ragesLeft.remove(uuid);
            // The cast expects an entity with a rage entry to be a Player.
            RageServerHandler.stopRageForPlayer((Player) entity);
        }
    }

    @Override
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
    public boolean canUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // Only a creative player may take the ring off, and the cast expects the wearer to be a
        // Player.
        if (((Player) entity).isCreative()) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier id, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        // Adds one amulet slot with a flat +1 modifier keyed off the slot id.
        consumer.accept(amuletSlotModifier, new AttributeModifier(id.withSuffix("yo_relics/amulet_slot_crimson_covenant_ring"), 1, AttributeModifier.Operation.ADD_VALUE));
    }
    
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // Without Shift held, the tooltip shows the lore lines and a Shift hint; with Shift held,
        // it shows the effect lines.
        if (!Minecraft.getInstance().hasShiftDown()) {
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_lore").withColor(0xFFAA00));
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_lore_2").withColor(0xFFAA00));
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_press_shift").withColor(0xAAAAAA));
        } else {
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_1").withColor(0xAAAAAA));
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_2").withColor(0xAAAAAA));
            // Turns the damage multiplier into a percent increase: a multiplier of 1.5 gives (1.5
            // - 1) * 100 = 50, shown as 50%.
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_3", String.valueOf(Math.round((CommonConfig.HANDLER.instance().crimsonCovenantRingDamageMultiplier - 1) * 100)) + "%").withColor(0xAAAAAA));
            // The configured health reduction is shown negated, so a value of 4 reads as minus
            // four.
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_4", String.valueOf(-CommonConfig.HANDLER.instance().crimsonCovenantRingHealthReduction)).withColor(0xAAAAAA));
            consumer.accept(Component.translatable("item.yo_relics.crimson_covenant_ring.desc_5").withColor(0xAA0000));
        }
    }
    
    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_NETHERITE;
    }

    @Override
    public TrinketDropRule getDropRule(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // KEEP leaves the ring in its slot when the wearer dies.
        return TrinketDropRule.KEEP;
    }
    
    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        Level world = entity.level();
        if (!world.isClientSide()) {
            UUID uuid = entity.getUUID();
            // Each server tick lowers a positive count by one, and a count of zero ends the rage
            // on the next tick. An entry of 2 goes 2, 1, 0 and stops on the third tick, so a count
            // of n lasts n + 1 ticks.
            int durationLeft = RageServerHandler.ragesLeft.getOrDefault(uuid, -1);
            if (durationLeft != -1) {
                if (durationLeft > 0) {
                    durationLeft--;
                    RageServerHandler.ragesLeft.replace(uuid, durationLeft);
                } else {
                    RageServerHandler.ragesLeft.remove(uuid);
                    RageServerHandler.stopRageForPlayer((Player) entity);
                }
            }
        }
    }
}
