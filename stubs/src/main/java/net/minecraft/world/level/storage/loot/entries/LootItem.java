// Stand-in for Minecraft's LootItem (stubs/, see README).
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public class LootItem {
    public static LootPoolEntryContainer.Builder lootTableItem(Item item) {
        return new LootPoolEntryContainer.Builder(item);
    }
}
