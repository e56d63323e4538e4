/*
 * Makes this item a trinket that adds armor and gives the wearer a dash on a key press. canEquip
 * limits each wearer to one copy. The armor bonus is read from the config each time modifiers are
 * collected. On the client, tick watches the dash key for the local player only and checks the
 * cooldown state held in CooldownHandler. If the cooldown has passed, it applies the impulse
 * through Dash, then records the new cooldown and calls ClientSender. The tooltip shows the bound
 * key and the configured cooldown.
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

public class DistortedShield extends Item implements TrinketCallback {
    public static final float DASH_STRENGTH = 0.72f;

    public DistortedShield(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        // With no trinket attachment there is nothing to compare against, so the equip is allowed.
        if (component == null) return true;

        // Refuses the equip when the same item already sits in any slot other than the one being
        // checked, so a wearer holds at most one. Checking the slot it already occupies still
        // passes.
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
        // The amount is read from the config on every call, so a changed value applies the next
        // time modifiers are collected. ADD_VALUE adds it directly to the armor total.
        consumer.accept(Attributes.ARMOR, new AttributeModifier(id.withSuffix("yo_relics/armor_distorted_shield"), CommonConfig.HANDLER.instance().distortedShieldArmorBonus, AttributeModifier.Operation.ADD_VALUE));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // The cooldown shown is the raw config value, before tick multiplies it by 20 to get
        // ticks.
        consumer.accept(Component.translatable("item.yo_relics.distorted_shield.desc", YoRelicsClient.DASH.getTranslatedKeyMessage(), CommonConfig.HANDLER.instance().dashDistortedShieldCooldown).withColor(0xAAAAAA));
    }

    /**
     * Static, so one key state is shared by every entity ticking this item on the client; only the
     * local player's shield reads the key.
     */
    private static boolean dashKeyWasDown = false;

    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        Level world = entity.level();

        if (world.isClientSide()) {
            // The key is the local player's, so other wearers seen on this client do not dash.
            if (entity != Minecraft.getInstance().player) return;
            boolean down = YoRelicsClient.DASH.isDown();

            // dash only on the tick the key gets pressed
            if (down && !dashKeyWasDown) {
                long lastUse = CooldownHandler.dashLastUse;
                // dashLastUse holds the game time of the last dash and dashLastCooldown holds the
                // wait in ticks. Before any dash, both are whatever CooldownHandler starts them
                // at.
                if (world.getGameTime() - lastUse >= CooldownHandler.dashLastCooldown) {
                    // Cooldown and widget state change only when the impulse reports success, so a
                    // refused dash costs nothing and can be retried on the next press.
                    if (Dash.applyDashImpulse(entity, DASH_STRENGTH)) {
                        WidgetsHandler.setActiveDashWidget(true);
                        // Converts the config value to ticks at 20 per second, so 3 becomes 60.
                        // After a dash at game time 1000, the next one is allowed from 1060.
                        CooldownHandler.dashLastCooldown = CommonConfig.HANDLER.instance().dashDistortedShieldCooldown * 20;
                        CooldownHandler.dashLastUse = world.getGameTime();
                        ClientSender.dash();
                    }
                }
            }
            // Updated on every local-player client tick, even during cooldown. Holding the key
            // past the end of the cooldown therefore does not dash; the key must be released and
            // pressed again.
            dashKeyWasDown = down;
        }
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_NETHERITE;
    }
}
