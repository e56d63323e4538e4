// Stand-in for Minecraft's Inventory (stubs/, see README): the player's 36 item slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public boolean add(ItemStack stack) {
        // Takes the first empty slot only and never merges into a stack of the same item, unlike
        // the game.
        int free = items.indexOf(ItemStack.EMPTY);
        if (free < 0 || stack.isEmpty()) return false;
        items.set(free, stack);
        return true;
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public int countItem(Item item) {
        return items.stream().filter(s -> s.getItem() == item).mapToInt(ItemStack::getCount).sum();
    }

    public ItemStack findFirst(Item item) {
        return items.stream().filter(s -> s.getItem() == item && !s.isEmpty()).findFirst().orElse(ItemStack.EMPTY);
    }

    public void removeItem(ItemStack stack) {
        items.replaceAll(s -> s == stack ? ItemStack.EMPTY : s);
    }
}
