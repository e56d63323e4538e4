/*
 * Defines a creative inventory tab for the mod and fills it with the mod's items. The tab object
 * and its registry key are built when the class loads. register() must then be called once to add
 * the tab to the built-in creative tab registry and to attach a listener that appends the items,
 * in the listed order, whenever the tab's contents are built.
 */
package com.taldeto.yo_relics.impl;

import com.taldeto.yo_relics.common.init.ItemRegistry;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeTabRegistry {
    /**
     * Key under which the tab is registered and by which the content listener finds it; both
     * namespace and path are yo_relics.
     */
    public static final ResourceKey<CreativeModeTab> CUSTOM_ITEM_GROUP_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), Identifier.fromNamespaceAndPath("yo_relics", "yo_relics"));

    /**
     * The icon is given as a supplier, so the ring item only has to exist when the icon is first
     * asked for, not when this class loads.
     */
    public static final CreativeModeTab CUSTOM_ITEM_GROUP = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(ItemRegistry.CRIMSON_COVENANT_RING))
            .title(Component.translatable("item_group.yo_relics"))
            .build();

    public static void register() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, CUSTOM_ITEM_GROUP_KEY, CUSTOM_ITEM_GROUP);

        // Items appear in the tab in the order they are accepted here, so reordering these calls
        // reorders the tab.
        CreativeModeTabEvents.modifyOutputEvent(CUSTOM_ITEM_GROUP_KEY).register(itemGroup -> {
            itemGroup.accept(ItemRegistry.NETHERITE_RING);
            itemGroup.accept(ItemRegistry.DIAMOND_RING);
            itemGroup.accept(ItemRegistry.EMERALD_RING);
            itemGroup.accept(ItemRegistry.AMETHYST_RING);
            itemGroup.accept(ItemRegistry.QUARTZ_RING);
            itemGroup.accept(ItemRegistry.GOLDEN_AGLET);
            itemGroup.accept(ItemRegistry.AMETHYST_AGLET);
            itemGroup.accept(ItemRegistry.HUNTER_BELT);
            itemGroup.accept(ItemRegistry.REINFORCED_HUNTER_BELT);
            itemGroup.accept(ItemRegistry.SUN_AMULET);
            itemGroup.accept(ItemRegistry.WITCH_VIAL);
            itemGroup.accept(ItemRegistry.VOID_AMULET);
            itemGroup.accept(ItemRegistry.FALLEN_ARCHER_QUIVER);
            itemGroup.accept(ItemRegistry.WATER_WALKING_BOOTS);
            itemGroup.accept(ItemRegistry.ANCIENT_WISDOM);
            itemGroup.accept(ItemRegistry.NETHERITE_SHIELD);
            itemGroup.accept(ItemRegistry.FROSTY_SHIELD);
            itemGroup.accept(ItemRegistry.DISTORTED_SHIELD);
            itemGroup.accept(ItemRegistry.CELESTIAL_AEGIS);
            itemGroup.accept(ItemRegistry.FIRE_SPELLBOOK);
            itemGroup.accept(ItemRegistry.FROSTY_SPELLBOOK);
            itemGroup.accept(ItemRegistry.NATURE_SPELLBOOK);
            itemGroup.accept(ItemRegistry.MAGE_HAT);
            itemGroup.accept(ItemRegistry.CRIMSON_COVENANT_RING);
        });
    }

}
