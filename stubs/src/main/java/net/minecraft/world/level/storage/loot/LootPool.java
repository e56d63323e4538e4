// Stand-in for Minecraft's LootPool (stubs/, see README): each roll picks one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    private final int rolls;
    private final List<LootPoolEntryContainer> entries;

    private LootPool(int rolls, List<LootPoolEntryContainer> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public List<LootPoolEntryContainer> entries() {
        return entries;
    }

    /**
     * Each roll adds at most one one-count stack, and the game's entry conditions, functions,
     * quality, luck and bonus rolls are absent.
     */
    public void roll(Random random, List<ItemStack> out) {
        int total = entries.stream().mapToInt(LootPoolEntryContainer::weight).sum();
        for (int i = 0; i < rolls && total > 0; i++) {
            int pick = random.nextInt(total);
            for (LootPoolEntryContainer entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    if (entry.item() != null) out.add(new ItemStack(entry.item()));
                    break;
                }
            }
        }
    }

    public static class Builder {
        private int rolls = 1;
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = Math.round(rolls.value());
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, List.copyOf(entries));
        }
    }
}
