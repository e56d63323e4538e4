// Stand-in for Minecraft's Holder (stubs/, see README): a registered value with its id.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

/**
 * A single class here, while the game's Holder is an interface with reference and direct kinds.
 */
public class Holder<T> {
    private final Identifier id;
    private final T value;

    public Holder(Identifier id, T value) {
        this.id = id;
        this.value = value;
    }

    public static <T> Holder<T> direct(T value) {
        return new Holder<>(null, value);
    }

    public T value() {
        return value;
    }

    public Identifier id() {
        return id;
    }

    public boolean is(Identifier other) {
        return other.equals(id);
    }

    @Override
    public String toString() {
        return "Holder[" + id + "]";
    }
}
