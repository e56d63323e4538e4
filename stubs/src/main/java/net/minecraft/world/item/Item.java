// Stand-in for Minecraft's Item (stubs/, see README): properties, tooltip lines and the attribute
// modifiers it gives where it is worn.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public ResourceKey<Item> getId() {
        return properties.id;
    }

    public String getDescriptionId() {
        Identifier id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.namespace() + "." + id.path();
    }

    public Component getName() {
        return Component.translatable(getDescriptionId());
    }

    public int getMaxStackSize() {
        return properties.maxStackSize;
    }

    public Rarity getRarity() {
        return properties.rarity;
    }

    public boolean isFireResistant() {
        return properties.fireResistant;
    }

    public EquipmentSlot getEquipmentSlot() {
        return properties.equipmentSlot;
    }

    public ItemAttributeModifiers getAttributeModifiers() {
        return properties.attributeModifiers;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private Rarity rarity = Rarity.COMMON;
        private boolean fireResistant;
        private EquipmentSlot equipmentSlot;
        private ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }

        /** Worn in the armour type's slot, with the material's defence as armour there. */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // Sets only the stack size, the slot and one armour modifier, whereas the game also
            // takes durability, toughness, knockback resistance and repair data from the material.
            this.maxStackSize = 1;
            this.equipmentSlot = type.getSlot();
            this.attributeModifiers = ItemAttributeModifiers.builder()
                    .add(Attributes.ARMOR, new AttributeModifier(Identifier.withDefaultNamespace("armor." + type.getName()),
                            material.defense().getOrDefault(type, 0), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.valueOf(type.getSlot().name()))
                    .build();
            return this;
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            this.attributeModifiers = modifiers;
            return this;
        }
    }
}
