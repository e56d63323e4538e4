// Stand-in for Minecraft's KeyMapping (stubs/, see README): a run sets whether it is down.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String name;
    private final Category category;
    private int key;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return category;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    /** Letter keys by their letter, other keys by the game's translation keys. */
    public Component getTranslatedKeyMessage() {
        if (key >= 'A' && key <= 'Z') return Component.literal(String.valueOf((char) key));
        return Component.translatable(key == 340 ? "key.keyboard.left.shift" : "key.keyboard.unknown");
    }

    public record Category(Identifier id) {
    }
}
