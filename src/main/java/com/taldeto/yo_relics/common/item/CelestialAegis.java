/*
 * Defines a trinket that adds knockback resistance, armor and max health, and gives the local
 * player a keybound dash with a cooldown. On the client, tick watches the dash key for a fresh
 * press, checks the cooldown kept in CooldownHandler and applies the impulse through Dash. When
 * the impulse is applied, it records the cooldown, shows the dash widget and tells the server. On
 * the server, tick clears freezing and the hurt-marked flag on each call.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.YoRelicsClient;
import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.client.WidgetsHandler;
import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.network.ClientSender;
import com.taldeto.yo_relics.common.util.Dash;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class CelestialAegis extends Item implements TrinketCallback {

    /**
     * Impulse strength passed to Dash.applyDashImpulse for each dash.
     */
    public static final float DASH_STRENGTH = 0.9f;
    /**
     * This is static, so one key-edge state is shared by every equipped Aegis on this client; only
     * the local player's Aegis reads the key. It makes a held key fire one dash per press, not one
     * per tick.
     */
    private static boolean dashKeyWasDown = false;

    public CelestialAegis(Properties settings) {
        super(settings);
    }

    /**
     * Any copy already in another slot blocks the target slot, and equipping is allowed when there
     * is no attachment.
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
        // Each of the three modifiers gets its own suffix on the slot id, so they stay distinct,
        // and each adds a flat amount from the config.
        consumer.accept(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id.withSuffix("yo_relics/knockback_resistance_celestial_aegis"), CommonConfig.HANDLER.instance().celestialAegisKnockbackResistanceBonus, AttributeModifier.Operation.ADD_VALUE));
        consumer.accept(Attributes.ARMOR, new AttributeModifier(id.withSuffix("yo_relics/armor_celestial_aegis"), CommonConfig.HANDLER.instance().celestialAegisArmorBonus, AttributeModifier.Operation.ADD_VALUE));
        consumer.accept(Attributes.MAX_HEALTH, new AttributeModifier(id.withSuffix("yo_relics/max_health_celestial_aegis"), CommonConfig.HANDLER.instance().celestialAegisHealthBonus, AttributeModifier.Operation.ADD_VALUE));
    }
    
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // The first line is filled with the dash key's current binding and the cooldown in
        // seconds, the same config value that tick multiplies into ticks.
        consumer.accept(Component.translatable("item.yo_relics.celestial_aegis.desc", YoRelicsClient.DASH.getTranslatedKeyMessage(), CommonConfig.HANDLER.instance().dashCelestialAegisCooldown).withColor(0xAAAAAA));
        consumer.accept(Component.translatable("item.yo_relics.celestial_aegis.desc_2").withColor(0xAAAAAA));
        consumer.accept(Component.translatable("item.yo_relics.celestial_aegis.desc_3").withColor(0xAAAAAA));
    }


    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        Level world = entity.level();
        if (world.isClientSide()) {
            // The key is the local player's, so other wearers seen on this client do not dash.
            if (entity != Minecraft.getInstance().player) return;
            boolean down = YoRelicsClient.DASH.isDown();
            // Acts only on the tick when the key goes from up to down.
            if (down && !dashKeyWasDown) {
                long lastUse = CooldownHandler.dashLastUse;
                // The config cooldown is in seconds and is multiplied by 20 to get ticks. For
                // example, with 5 seconds and a last use at tick 1000, the next dash can start at
                // tick 1100.
                if ((world.getGameTime() - lastUse) >= CommonConfig.HANDLER.instance().dashCelestialAegisCooldown * 20) {
                    // The cooldown, widget and server message follow only when the impulse is
                    // applied. A refused impulse leaves the cooldown untouched, so the next press
                    // can try again.
                    if (Dash.applyDashImpulse(entity, CelestialAegis.DASH_STRENGTH)) {
                        WidgetsHandler.setActiveDashWidget(true);
                        // dashLastCooldown keeps the full length in ticks. dashLastUse keeps the
                        // start tick that the check above compares against.
                        CooldownHandler.dashLastCooldown = CommonConfig.HANDLER.instance().dashCelestialAegisCooldown * 20;
                        CooldownHandler.dashLastUse = world.getGameTime();
                        
                        ClientSender.dash();
                    }
                }
            }
            // Updated on every client tick, even when the cooldown blocked the dash. A key held
            // through the cooldown must therefore be released and pressed again.
            dashKeyWasDown = down;
        } else {
            // Zeroing frozen ticks on each server tick keeps freezing from building up. Clearing
            // hurtMarked drops the flag the server uses to push a velocity change to the client.
            if (entity.getTicksFrozen() > 0) entity.setTicksFrozen(0);
            if (entity.hurtMarked) entity.hurtMarked = false;
        }
    }
    
    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_NETHERITE;
    }
}
