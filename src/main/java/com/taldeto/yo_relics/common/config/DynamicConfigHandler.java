/*
 * Holds the mod's configuration as static fields that other code, such as ConfigScreen, reads
 * directly, filled from two sources. CommonConfigLoad loads a CommonConfig and hands its values to
 * CommonConfigUpdate, which copies each one into the matching field; ClientConfigUpdate does the
 * same for the two client options with a fresh ClientConfig. setClient goes the other way, writing
 * the client options into both the fields and the shared ClientConfig instance sc and then saving
 * it. Until one of these runs, the fields hold Java defaults: false, 0 or 0.0f.
 */
package com.taldeto.yo_relics.common.config;

public class DynamicConfigHandler {
	// Client
	public static boolean cooldown_bars_enabled;
	public static boolean time_left_on_cooldown_bars;

	// Common
	// Common Ring
	public static float amethyst_ring_oxygen_bonus;
	public static float diamond_ring_damage_bonus;
	public static float emerald_ring_health_bonus;
	public static float netherite_ring_armor_bonus;
	public static float quartz_ring_block_break_speed_bonus;
	// Common Aglet
	public static float golden_aglet_speed_bonus;
	public static float amethyst_aglet_safe_fall_distance_bonus;
	// Common Shield
	public static float distorted_shield_armor_bonus;
	public static float frosty_shield_armor_bonus;
	public static float frosty_shield_knockback_resistance_bonus;
	public static float frosty_shield_speed_bonus;
	public static float netherite_shield_armor_bonus;
	public static float netherite_shield_knockback_resistance_bonus;
	// Common Chestplate
	public static float celestial_aegis_knockback_resistance_bonus;
	public static float celestial_aegis_armor_bonus;
	public static float celestial_aegis_health_bonus;
	public static float fallen_archer_quiver_damage_bonus;
	public static float fallen_archer_quiver_stealth_bonus;
	public static float fallen_archer_quiver_save_arrow_chance;
	// Common Amulet
	public static float sun_amulet_nature_spell_damage_bonus;
	public static float hunter_belt_armor_bonus;
	/**
	 * These are ints, unlike the neighboring bonuses, so the config supplies whole numbers for
	 * them.
	 */
	public static int hunter_belt_looting_chance_bonus;
	public static float reinforced_hunter_belt_armor_bonus;
	public static int reinforced_hunter_belt_looting_chance_bonus;
	public static int reinforced_hunter_belt_amulet_slot_bonus;
	// Common Events
	// Dash Events
	public static int dash_distorted_shield_cooldown;
	public static int dash_celestial_aegis_cooldown;
	// Void Amulet
	public static int void_amulet_cooldown;
	public static int void_amulet_health_reduction;
	// Spells
	public static int fire_spell_cooldown;
	public static int fire_spell_xp_cost;
	public static float fire_spell_damage;
	public static int frosty_spell_cooldown;
	public static int frosty_spell_xp_cost;
	public static float frosty_spell_damage;
	public static int nature_spell_cooldown;
	public static int nature_spell_xp_cost;
	public static float nature_spell_damage;
	// Crimson Covenant
	public static float crimson_covenant_ring_damage_multiplier;
	public static int crimson_covenant_ring_health_reduction;

	// Setting up client config handler
	private static ClientConfig sc = new ClientConfig();

	/**
	 * Builds a new CommonConfig on each call; load has to run before get so the copied values are
	 * the loaded ones.
	 */
	public static void CommonConfigLoad() {
		var cc = new CommonConfig();
		cc.load();
		CommonConfigUpdate(cc.get());
	}

	/**
	 * Public, so any CommonConfig.Values instance can be applied, not only one just loaded; every
	 * common field is overwritten, none merged.
	 */
	public static void CommonConfigUpdate(CommonConfig.Values values) {
		amethyst_ring_oxygen_bonus = values.amethyst_ring_oxygen_bonus;
		diamond_ring_damage_bonus = values.diamond_ring_damage_bonus;
		emerald_ring_health_bonus = values.emerald_ring_health_bonus;
		netherite_ring_armor_bonus = values.netherite_ring_armor_bonus;
		quartz_ring_block_break_speed_bonus = values.quartz_ring_block_break_speed_bonus;
		golden_aglet_speed_bonus = values.golden_aglet_speed_bonus;
		amethyst_aglet_safe_fall_distance_bonus = values.amethyst_aglet_safe_fall_distance_bonus;
		distorted_shield_armor_bonus = values.distorted_shield_armor_bonus;
		frosty_shield_armor_bonus = values.frosty_shield_armor_bonus;
		frosty_shield_knockback_resistance_bonus = values.frosty_shield_knockback_resistance_bonus;
		frosty_shield_speed_bonus = values.frosty_shield_speed_bonus;
		netherite_shield_armor_bonus = values.netherite_shield_armor_bonus;
		netherite_shield_knockback_resistance_bonus = values.netherite_shield_knockback_resistance_bonus;
		celestial_aegis_knockback_resistance_bonus = values.celestial_aegis_knockback_resistance_bonus;
		celestial_aegis_armor_bonus = values.celestial_aegis_armor_bonus;
		celestial_aegis_health_bonus = values.celestial_aegis_health_bonus;
		fallen_archer_quiver_damage_bonus = values.fallen_archer_quiver_damage_bonus;
		fallen_archer_quiver_stealth_bonus = values.fallen_archer_quiver_stealth_bonus;
		fallen_archer_quiver_save_arrow_chance = values.fallen_archer_quiver_save_arrow_chance;
		sun_amulet_nature_spell_damage_bonus = values.sun_amulet_nature_spell_damage_bonus;
		hunter_belt_armor_bonus = values.hunter_belt_armor_bonus;
		hunter_belt_looting_chance_bonus = values.hunter_belt_looting_chance_bonus;
		reinforced_hunter_belt_armor_bonus = values.reinforced_hunter_belt_armor_bonus;
		reinforced_hunter_belt_looting_chance_bonus = values.reinforced_hunter_belt_looting_chance_bonus;
		reinforced_hunter_belt_amulet_slot_bonus = values.reinforced_hunter_belt_amulet_slot_bonus;
		dash_distorted_shield_cooldown = values.dash_distorted_shield_cooldown;
		dash_celestial_aegis_cooldown = values.dash_celestial_aegis_cooldown;
		void_amulet_cooldown = values.void_amulet_cooldown;
		void_amulet_health_reduction = values.void_amulet_health_reduction;
		fire_spell_cooldown = values.fire_spell_cooldown;
		fire_spell_xp_cost = values.fire_spell_xp_cost;
		fire_spell_damage = values.fire_spell_damage;
		frosty_spell_cooldown = values.frosty_spell_cooldown;
		frosty_spell_xp_cost = values.frosty_spell_xp_cost;
		frosty_spell_damage = values.frosty_spell_damage;
		nature_spell_cooldown = values.nature_spell_cooldown;
		nature_spell_xp_cost = values.nature_spell_xp_cost;
		nature_spell_damage = values.nature_spell_damage;
		crimson_covenant_ring_damage_multiplier = values.crimson_covenant_ring_damage_multiplier;
		crimson_covenant_ring_health_reduction = values.crimson_covenant_ring_health_reduction;
	}

	/**
	 * Loads a new ClientConfig rather than using sc, so the static fields take the loaded values
	 * while sc keeps its own.
	 */
	public static void ClientConfigUpdate() {
		var cc = new ClientConfig();
		cc.load();
		cooldown_bars_enabled = ((ClientConfig.Values) cc.get()).cooldown_bars_enabled;
		time_left_on_cooldown_bars = ((ClientConfig.Values) cc.get()).time_left_on_cooldown_bars;
	}

	/**
	 * Writes each option to the static field and to sc's values before a single save, so the save
	 * holds both. Example: setClient(true, false) leaves cooldown bars on and time-left off, in
	 * memory and in sc.
	 */
	public static void setClient(boolean value, boolean value2) {
		cooldown_bars_enabled = value;
		((ClientConfig.Values) sc.get()).cooldown_bars_enabled = value;
		time_left_on_cooldown_bars = value2;
		((ClientConfig.Values) sc.get()).time_left_on_cooldown_bars = value2;
		sc.save();
	}
}
