/*
 * Defines the armor material for the mage hat: its defense value for each armor piece and the
 * equipment asset key its model is looked up by.
 */
package com.taldeto.yo_relics.common.item.armor;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class ArmorTier {

	private static final Map<ArmorType, Integer> MAGE_ARMOR_DEFENSE = Maps.newEnumMap(Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 6, ArmorType.HELMET, 2, ArmorType.BODY, 6));

	public static final ResourceKey<EquipmentAsset> MAGE_ARMOR_ASSET = ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("yo_relics", "mage_hat"));

	// Empty; calling it forces static initialization of this class
	public static void register() {}

	/**
	 * Static fields initialize in textual order, so the defense map and asset key declared above
	 * are already set when this runs; durability is 90, enchantability 7, and toughness and
	 * knockback resistance are zero.
	 */
	public static final ArmorMaterial MAGE = new ArmorMaterial(90, MAGE_ARMOR_DEFENSE, 7, SoundEvents.ARMOR_EQUIP_LEATHER, 0f, 0f, null, MAGE_ARMOR_ASSET);
}
