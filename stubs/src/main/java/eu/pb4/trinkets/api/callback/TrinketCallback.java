// Stand-in for the Trinkets library's TrinketCallback (stubs/, see README): what a worn item is asked and told.
package eu.pb4.trinkets.api.callback;

import eu.pb4.trinkets.api.TrinketDropRule;
import eu.pb4.trinkets.api.TrinketSlotAccess;

import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public interface TrinketCallback {
    default boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return true;
    }

    default boolean canUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return true;
    }

    default boolean canEquipFromUse(ItemStack stack, LivingEntity entity) {
        return false;
    }

    default void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier id, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
    }

    default void onEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
    }

    default void onUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
    }

    default void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
    }

    default Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return null;
    }

    default TrinketDropRule getDropRule(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return TrinketDropRule.DEFAULT;
    }
}
