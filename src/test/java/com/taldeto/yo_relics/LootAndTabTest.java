/*
 * Rolls loot tables on a Game's server to check the relic pools added to some tables, and reads
 * the mod's creative tab for its title, icon and item order.
 */
package com.taldeto.yo_relics;

import static com.taldeto.yo_relics.common.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldeto.yo_relics.impl.CreativeTabRegistry;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;

class LootAndTabTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own Game.
     */
    private final Game game = new Game();

    /**
     * Rolls a table the given number of times with java.util.Random seeded 11, so counts repeat,
     * and counts the dropped stacks per item; an item that never drops has no key.
     */
    private Map<Item, Long> roll(String namespace, String path, int times) {
        LootTable table = game.server.getLootTable(ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(namespace, path)));
        Random random = new Random(11);
        return java.util.stream.IntStream.range(0, times).mapToObj(i -> table.getRandomItems(random)).flatMap(List::stream)
                .collect(Collectors.groupingBy(ItemStack::getItem, Collectors.counting()));
    }

    @Test
    void namedTablesGetTheirExtraPoolAndOthersStayAsTheyAre() {
        // About 3000 shields from 7000 rolls is a chance of 3 in 7 per roll, within 150.
        long shields = roll("minecraft", "chests/bastion_treasure", 7000).get(NETHERITE_SHIELD);
        assertTrue(Math.abs(shields - 3000) < 150, "shields " + shields);
        Map<Item, Long> garden = roll("enderscape", "stronghold/chest/garden", 1000);
        // Each of the 1000 garden rolls gives exactly one of the two items, about half each within
        // 60.
        assertEquals(1000, garden.get(SUN_AMULET) + garden.get(NATURE_SPELLBOOK));
        assertTrue(Math.abs(garden.get(SUN_AMULET) - 500) < 60);
        long fromTemple = roll("minecraft", "chests/jungle_temple", 1000).get(SUN_AMULET);
        long fromMineshaft = roll("minecraft", "chests/abandoned_mineshaft", 1000).get(SUN_AMULET);
        // The temple and the mineshaft each give a sun amulet on about 100 of 1000 rolls, within
        // 30, and with the same seed both give the same count.
        assertTrue(Math.abs(fromTemple - 100) < 30 && fromTemple == fromMineshaft);
        // A table with no added pool yields nothing over 100 rolls in this world.
        assertTrue(roll("minecraft", "chests/village/village_weaponsmith", 100).isEmpty());
    }

    @Test
    void creativeTabListsTheItemsInOrderUnderItsTitleAndRingIcon() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("yo_relics", "yo_relics"));
        // The tab found in the registry must be the same object as
        // CreativeTabRegistry.CUSTOM_ITEM_GROUP.
        assertEquals(CreativeTabRegistry.CUSTOM_ITEM_GROUP, tab);
        assertEquals("Taldeto's Relics 'n Jewelry", tab.getDisplayName().getString());
        assertEquals(CRIMSON_COVENANT_RING, tab.getIconItem().getItem());
        List<Item> items = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        // The whole display order is checked, ending with the crimson ring, which is also the
        // icon.
        assertEquals(List.of(NETHERITE_RING, DIAMOND_RING, EMERALD_RING, AMETHYST_RING, QUARTZ_RING, GOLDEN_AGLET, AMETHYST_AGLET,
                HUNTER_BELT, REINFORCED_HUNTER_BELT, SUN_AMULET, WITCH_VIAL, VOID_AMULET, FALLEN_ARCHER_QUIVER, WATER_WALKING_BOOTS,
                ANCIENT_WISDOM, NETHERITE_SHIELD, FROSTY_SHIELD, DISTORTED_SHIELD, CELESTIAL_AEGIS, FIRE_SPELLBOOK, FROSTY_SPELLBOOK,
                NATURE_SPELLBOOK, MAGE_HAT, CRIMSON_COVENANT_RING), items);
    }
}
