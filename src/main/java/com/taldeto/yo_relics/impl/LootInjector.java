/*
 * Adds extra loot pools holding this mod's items to selected vanilla and third-party loot tables.
 * register() hooks one listener into the loot table modify event. For each table being loaded, the
 * listener compares the table's identifier with the constants below and, on the first match in its
 * else-if chain, builds one pool and appends it to the table builder. Every added pool rolls
 * exactly once and picks one entry by weight, so an item's chance is its weight divided by the
 * pool's total weight; empty entries stand for a roll that gives nothing.
 */
package com.taldeto.yo_relics.impl;

import com.taldeto.yo_relics.common.init.ItemRegistry;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootInjector {
    /**
     * Identifiers of the vanilla tables to extend: chest tables under chests/ and one entity drop
     * table under entities/. Matching is by exact identifier, so a path that differs by even one
     * character matches nothing.
     */
    private static final Identifier BASTION_TREASURE =
            Identifier.fromNamespaceAndPath("minecraft", "chests/bastion_treasure");
    private static final Identifier MINESHAFT =
            Identifier.fromNamespaceAndPath("minecraft", "chests/abandoned_mineshaft");
    private static final Identifier JUNGLE_TEMPLE =
            Identifier.fromNamespaceAndPath("minecraft", "chests/jungle_temple");
    private static final Identifier WITCH =
            Identifier.fromNamespaceAndPath("minecraft", "entities/witch");
    private static final Identifier END_CITY_TREASURE =
            Identifier.fromNamespaceAndPath("minecraft", "chests/end_city_treasure");
    private static final Identifier ANCIENT_CITY_ICE_BOX =
            Identifier.fromNamespaceAndPath("minecraft", "chests/ancient_city_ice_box");
    private static final Identifier ANCIENT_CITY =
            Identifier.fromNamespaceAndPath("minecraft", "chests/ancient_city");
    private static final Identifier IGLOO =
            Identifier.fromNamespaceAndPath("minecraft", "chests/igloo_chest");
    private static final Identifier SIMPLE_DUNGEON =
            Identifier.fromNamespaceAndPath("minecraft", "chests/simple_dungeon");
    private static final Identifier STRONGHOLD_CORRIDOR =
            Identifier.fromNamespaceAndPath("minecraft", "chests/stronghold_corridor");
    private static final Identifier NETHER_BRIDGE =
            Identifier.fromNamespaceAndPath("minecraft", "chests/nether_bridge");
    private static final Identifier UNDERWATER_RUIN_BIG =
            Identifier.fromNamespaceAndPath("minecraft", "chests/underwater_ruin_big");
    private static final Identifier UNDERWATER_RUIN_SMALL =
            Identifier.fromNamespaceAndPath("minecraft", "chests/underwater_ruin_small");
    private static final Identifier SHIPWRECK_TREASURE =
            Identifier.fromNamespaceAndPath("minecraft", "chests/shipwreck_treasure");
    private static final Identifier DESERT_PYRAMID =
            Identifier.fromNamespaceAndPath("minecraft", "chests/desert_pyramid");
    /**
     * Identifiers in other namespaces name tables from other content; when such a table is never
     * loaded, its branch is never reached and nothing fails.
     */
    private static final Identifier IGLOO_TERRALITH =
            Identifier.fromNamespaceAndPath("terralith", "igloo");
    private static final Identifier UNDERGROUND_TERRALITH =
            Identifier.fromNamespaceAndPath("terralith", "underground/chest");
    private static final Identifier ANCIENT_CITY_DNT =
            Identifier.fromNamespaceAndPath("nova_structures", "chests/ancient_city");
    private static final Identifier END_CASTLE_DNT =
            Identifier.fromNamespaceAndPath("nova_structures", "chests/end_castle/greater_loot");
    private static final Identifier UNDEAD_CRYPT_DNT =
            Identifier.fromNamespaceAndPath("nova_structures", "chests/undead_crypts_grave");
    private static final Identifier CREEPING_CRYPT_DNT =
            Identifier.fromNamespaceAndPath("nova_structures", "chests/creeping_crypt/crypt_grave");
    private static final Identifier NETHER_PORT_DNT =
            Identifier.fromNamespaceAndPath("nova_structures", "chests/nether_port/nether_port_chest");
    private static final Identifier END_CITY_ENDERSCAPE =
            Identifier.fromNamespaceAndPath("enderscape", "end_city/chest");
    private static final Identifier STRONGHOLD_GARDEN_ENDERSCAPE =
            Identifier.fromNamespaceAndPath("enderscape", "stronghold/chest/garden");
    private static final Identifier STRONGHOLD_ARMORY_ENDERSCAPE =
            Identifier.fromNamespaceAndPath("enderscape", "stronghold/chest/armory");
    private static final Identifier STRONGHOLD_ALTAR_ENDERSCAPE =
            Identifier.fromNamespaceAndPath("enderscape", "stronghold/chest/altar");
    private static final Identifier ICEOLOGER_CABIN_FNF =
            Identifier.fromNamespaceAndPath("friendsandfoes", "chests/iceologer_cabin");
    private static final Identifier ILLUSIONER_TOWER_II =
            Identifier.fromNamespaceAndPath("illagerinvasion", "chests/illusioner_tower_stairs");
    private static final Identifier SANCTUM_POWER_INC =
            Identifier.fromNamespaceAndPath("incendium", "sanctum/power_loot");
    private static final Identifier SANCTUM_COMMON_INC =
            Identifier.fromNamespaceAndPath("incendium", "sanctum/common_loot");
    private static final Identifier CASTLE_MONUMENT_BARREL_INC =
            Identifier.fromNamespaceAndPath("incendium", "castle/barrel/monument");
    private static final Identifier CASTLE_ICE_BARREL_INC =
            Identifier.fromNamespaceAndPath("incendium", "castle/barrel/ice");
    private static final Identifier CASTLE_FOOD_BARREL_INC =
            Identifier.fromNamespaceAndPath("incendium", "castle/barrel/food");
    /**
     * Entity drop table in the yo_trash namespace, used only by the three-way spellbook pool
     * below.
     */
    private static final Identifier YO_TRASH_BOSS =
            Identifier.fromNamespaceAndPath("yo_trash", "entities/boss");

    /**
     * Must run before loot tables load, because the listener only sees tables loaded after it is
     * registered; calling it twice registers a second listener, so each matching table would gain
     * its pool twice.
     */
    public static void register() {
        // The source and registries arguments are not used, so a table is extended whatever
        // supplied it. Tables that match no branch pass through untouched, and since each
        // identifier appears in exactly one condition, a table gains at most one pool.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Each test compares both namespace and path, so the same path under another namespace
            // does not match, and the chain stops at the first equal identifier.
            if (key.identifier().equals(BASTION_TREASURE)) {
                // Shield weight 3 against empty weight 4 gives 3 / 7, about 43 percent of bastion
                // treasure chests gaining the shield.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.NETHERITE_SHIELD)
                                .setWeight(3))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(4))
                        .build();

                // pool adds to the table's existing pools rather than replacing them, so the
                // table's own loot still rolls as before and this item comes on top.
                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(WITCH)) {
                // Weight 1 against 3 empty: one witch kill in four, 25 percent, also drops the
                // vial.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.WITCH_VIAL)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(3))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(JUNGLE_TEMPLE) || key.identifier().equals(MINESHAFT)) {
                // 1 / (1 + 9) gives a 10 percent amulet chance, the same for jungle temple and
                // mineshaft chests.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.SUN_AMULET)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(9))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(STRONGHOLD_GARDEN_ENDERSCAPE)) {
                // This pool has no empty entry, so every matching chest gains exactly one item:
                // the amulet or the nature spellbook, 1 / 2 each.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.SUN_AMULET)
                                .setWeight(1))
                        .add(LootItem.lootTableItem(ItemRegistry.NATURE_SPELLBOOK)
                                .setWeight(1))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(END_CITY_TREASURE) || key.identifier().equals(END_CITY_ENDERSCAPE) || key.identifier().equals(END_CASTLE_DNT)) {
                // 1 / (1 + 14) = 1 / 15, about 6.7 percent, for each of the three end tables in
                // the condition.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.VOID_AMULET)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(14))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(ANCIENT_CITY_ICE_BOX) || key.identifier().equals(IGLOO) || key.identifier().equals(IGLOO_TERRALITH) || key.identifier().equals(ICEOLOGER_CABIN_FNF) || key.identifier().equals(CASTLE_ICE_BARREL_INC)) {
                // Weights 2, 2, 1 and 5 total 10: frosty shield 20 percent, frosty spellbook 20
                // percent, the wisdom item 10 percent and nothing 50 percent; with one roll a
                // chest never gets more than one of them.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.FROSTY_SHIELD)
                                .setWeight(2))
                        .add(LootItem.lootTableItem(ItemRegistry.FROSTY_SPELLBOOK)
                                .setWeight(2))
                        .add(LootItem.lootTableItem(ItemRegistry.ANCIENT_WISDOM)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(5))
                        .build();

                // The pool is built anew on each matching call, so no two tables share one pool
                // instance.
                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(ANCIENT_CITY) || key.identifier().equals(ANCIENT_CITY_DNT)) {
                // 1 / 30, about 3.3 percent, the lowest chance of any shield added by this
                // listener.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.DISTORTED_SHIELD)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(29))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(SIMPLE_DUNGEON) || key.identifier().equals(STRONGHOLD_ALTAR_ENDERSCAPE) || key.identifier().equals(STRONGHOLD_ARMORY_ENDERSCAPE) || key.identifier().equals(STRONGHOLD_CORRIDOR)) {
                // 1 / 18, about 5.6 percent, shared by the dungeon and the three stronghold tables
                // in the condition.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.FALLEN_ARCHER_QUIVER)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(17))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(CREEPING_CRYPT_DNT) || key.identifier().equals(UNDEAD_CRYPT_DNT) || key.identifier().equals(UNDERGROUND_TERRALITH)) {
                // Same quiver as the branch above but rarer: 1 / 28, about 3.6 percent, for the
                // two crypt tables and the underground chest.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.FALLEN_ARCHER_QUIVER)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(27))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(UNDERWATER_RUIN_BIG) || key.identifier().equals(UNDERWATER_RUIN_SMALL)) {
                // 1 / 14, about 7.1 percent, for both the big and the small ruin tables.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.WATER_WALKING_BOOTS)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(13))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(SHIPWRECK_TREASURE) || key.identifier().equals(CASTLE_MONUMENT_BARREL_INC)) {
                // The boots again, at the higher 1 / 6, about 16.7 percent, for shipwreck treasure
                // and the monument barrel.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.WATER_WALKING_BOOTS)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(5))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(NETHER_BRIDGE) || key.identifier().equals(CASTLE_FOOD_BARREL_INC) || key.identifier().equals(SANCTUM_COMMON_INC) || key.identifier().equals(NETHER_PORT_DNT)) {
                // 1 / 40, 2.5 percent, the lowest chance of any single item added by this
                // listener.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.FIRE_SPELLBOOK)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(39))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(ILLUSIONER_TOWER_II) || key.identifier().equals(SANCTUM_POWER_INC)) {
                // Weights 2, 1 and 6 total 9: spellbook 2 / 9 about 22 percent, wisdom item 1 / 9
                // about 11 percent, nothing 6 / 9 about 67 percent.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.FIRE_SPELLBOOK)
                                .setWeight(2))
                        .add(LootItem.lootTableItem(ItemRegistry.ANCIENT_WISDOM)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(6))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(YO_TRASH_BOSS)) {
                // Three equal weights: each boss kill adds the fire spellbook, the nature
                // spellbook or nothing, one third each.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.FIRE_SPELLBOOK)
                                .setWeight(1))
                        .add(LootItem.lootTableItem(ItemRegistry.NATURE_SPELLBOOK)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(1))
                        .build();

                tableBuilder.pool(pool);
            }

            else if (key.identifier().equals(DESERT_PYRAMID)) {
                // 1 / 6, about 16.7 percent, for desert pyramid chests.
                LootPool pool = LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(ItemRegistry.ANCIENT_WISDOM)
                                .setWeight(1))
                        .add(EmptyLootItem.emptyItem()
                                .setWeight(5))
                        .build();

                tableBuilder.pool(pool);
            }

        });
    }
}
