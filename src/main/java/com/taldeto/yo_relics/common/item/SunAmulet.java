/*
 * Wearable amulet that slowly heals a resting wearer in overworld daylight. When a crimson
 * covenant ring is also equipped, it also grants a spell damage bonus. Healing runs from the
 * server-side tick every 100 ticks. The spell damage bonus depends on trinket state read when the
 * library collects modifiers.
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
import net.minecraft.world.level.Level;

public class SunAmulet extends Item implements TrinketCallback {

    public SunAmulet(Properties settings) {
        super(settings);
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        if (component == null) {
            return true;
        }
        var equipped = component.equipped(stack.getItem(), false);
        // Only a copy already in the target slot lets the check pass; a copy anywhere else refuses
        // it.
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
        boolean isHardMode = false;
        TrinketAttachment component = TrinketsApi.getAttachment(entity);
        // Without an attachment the ring cannot be detected, so the bonus stays off.
        if (component != null) {
            isHardMode = component.isEquipped(ItemRegistry.CRIMSON_COVENANT_RING);
        }
        if (isHardMode) {
            // ADD_MULTIPLIED_TOTAL multiplies final spell damage by one plus the amount, so 0.2
            // gives 1.2 times the damage.
            consumer.accept(AttributeRegistry.SPELL_DAMAGE, new AttributeModifier(id.withSuffix("yo_relics/spell_damage_sun_amulet"), CommonConfig.HANDLER.instance().sunAmuletSpellDamageBonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        consumer.accept(Component.translatable("item.yo_relics.sun_amulet.desc").withColor(0xAAAAAA));
    }

    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        Level world = entity.level();
        if (!world.isClientSide()) {
            // Uses the wearer's own tick counter, so healing is tried once every 100 ticks, about
            // five seconds. At tickCount 200 it runs; at 250 it is skipped.
            if (entity.tickCount % 100 == 0) {
                if (world.dimensionTypeRegistration().is(Identifier.withDefaultNamespace("overworld"))) {
                    // All of these must hold: clock time strictly between 0 and 12000, open sky
                    // above the block position, no rain, squared velocity under 0.01 (speed below
                    // 0.1 blocks per tick), and health below maximum. Each pass heals 1 point.
                    if(world.getOverworldClockTime() > 0 && world.getOverworldClockTime() < 12000 && world.canSeeSky(entity.blockPosition()) && !world.isRaining() && entity.getDeltaMovement().lengthSqr() < 1.0E-2 && entity.getHealth() < entity.getMaxHealth()){
                        entity.heal(1);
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
