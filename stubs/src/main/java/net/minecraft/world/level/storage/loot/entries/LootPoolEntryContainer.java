// Stand-in for Minecraft's LootPoolEntryContainer (stubs/, see README): an item, or nothing, with a weight.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public record LootPoolEntryContainer(Item item, int weight) {
    public static class Builder {
        private final Item item;
        private int weight = 1;

        Builder(Item item) {
            this.item = item;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public LootPoolEntryContainer build() {
            return new LootPoolEntryContainer(item, weight);
        }
    }
}
