// Stand-in for Minecraft's Registry (stubs/, see README): keeps what is registered, in order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder<T>> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    /**
     * Registration is never refused once bootstrap is over, where Minecraft freezes its built-in
     * registries and then throws.
     */
    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.identifier());
        Holder<T> holder = new Holder<>(id, value);
        registry.entries.put(id, holder);
        return holder;
    }

    public T getValue(Identifier id) {
        Holder<T> holder = entries.get(id);
        return holder == null ? null : holder.value();
    }

    /**
     * Gives null for an unknown id, where Minecraft's get returns an empty Optional.
     */
    public Holder<T> get(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        for (Holder<T> holder : entries.values()) if (holder.value() == value) return holder.id();
        return null;
    }

    public List<Identifier> keySet() {
        return new ArrayList<>(entries.keySet());
    }

    public int size() {
        return entries.size();
    }
}
