/*
 * Wearable amulet that rescues a wearer who falls below y 0 in the End by lifting them with
 * levitation and slow falling. It can do this at most once per configured cooldown. Each rescue
 * lowers the wearer's maximum health by a permanent, growing amount. The last-use time is stored
 * on the entity through PlayerCustomData and sent to the client through ServerSender after each
 * rescue. The tooltip shows the cooldown and the health cost.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.network.ServerSender;
import com.taldeto.yo_relics.common.util.PlayerCustomData;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class VoidAmulet extends Item implements TrinketCallback {
    /**
     * Shared id of the max health penalty modifier, so every rescue finds and updates the same
     * modifier instead of adding a new one.
     */
    public static final Identifier HEALTH_MODIFIER_ID = Identifier.fromNamespaceAndPath("yo_relics", "max_health_void_amulet_decrease");

    public VoidAmulet(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) {
            return true;
        }
        var equipped = component.equipped(stack.getItem(), false);
        // Equipping is refused if a copy is worn in any other slot.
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
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        // The cooldown is shown divided by 60, so 300 appears as 5. The health reduction is
        // negated, so a configured -1 shows as 1.
        consumer.accept(Component.translatable("item.yo_relics.void_amulet.desc", CommonConfig.HANDLER.instance().voidAmuletCooldown / 60).withColor(0xAAAAAA));
        consumer.accept(Component.translatable("item.yo_relics.void_amulet.desc_2", -CommonConfig.HANDLER.instance().voidAmuletHealthReduction).withColor(0xAAAAAA));
    }

    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        Level world = entity.level();
        if (!world.isClientSide()) {
            if (world.dimensionTypeRegistration().is(Identifier.withDefaultNamespace("the_end"))) {
                // Checked on every server tick while the wearer is below y 0 in the End; the
                // cooldown below keeps it from firing again right away.
                if (entity.getY() < 0) {
                    long lastUse = ((PlayerCustomData) entity).getVoidAmuletLastUse();
                    // The cooldown is in seconds and game time is in ticks, so it is multiplied by
                    // 20. A cooldown of 300 requires 6000 ticks since the last rescue.
                    if (world.getGameTime() - lastUse >= CommonConfig.HANDLER.instance().voidAmuletCooldown * 20) {
                        AttributeInstance ai = entity.getAttribute(Attributes.MAX_HEALTH);
                        // At 2 max health or less no rescue happens and the last-use time is not
                        // updated, so the check repeats on the next tick.
                        if(ai.getValue() <= 2){
                            return;
                        }
                        // The configured reduction is added to the max health modifier on every
                        // rescue, so the loss stacks: with -1, -1 then -2 then -3. The modifier is
                        // permanent, so it is saved with the entity.
                        final int HEALTH_DECREASE_AFTER_USE = CommonConfig.HANDLER.instance().voidAmuletHealthReduction;
                        if (!ai.hasModifier(HEALTH_MODIFIER_ID)) {
                            ai.addPermanentModifier(new AttributeModifier(HEALTH_MODIFIER_ID, HEALTH_DECREASE_AFTER_USE ,AttributeModifier.Operation.ADD_VALUE));
                        } else {
                            // Replaces the existing modifier with its amount lowered by the
                            // reduction.
                            AttributeModifier attribute = ai.getModifier(HEALTH_MODIFIER_ID);
                            double value = attribute.amount() + HEALTH_DECREASE_AFTER_USE;
                            ai.addOrReplacePermanentModifier(new AttributeModifier(HEALTH_MODIFIER_ID, value, AttributeModifier.Operation.ADD_VALUE));
                        }
                        ((PlayerCustomData) entity).setVoidAmuletLastUse(world.getGameTime());
                        ServerSender.voidAmuletUse((Player) entity, world.getGameTime());
                        // Levitation lasts 300 ticks (15 seconds) at amplifier 3. Slow falling
                        // lasts 440 ticks, outlasting it by 7 seconds so the drop after the lift
                        // is slowed.
                        entity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 300, 3, true, true));
                        entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 440, 0, true, true));
                    }
                }
            }
        }
    }

    @Override
    public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return SoundEvents.ARMOR_EQUIP_LEATHER;
    }
}
