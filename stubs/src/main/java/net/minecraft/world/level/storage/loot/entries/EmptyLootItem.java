// Stand-in for Minecraft's EmptyLootItem (stubs/, see README).
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem {
    public static LootPoolEntryContainer.Builder emptyItem() {
        return new LootPoolEntryContainer.Builder(null);
    }
}
