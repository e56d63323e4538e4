// Stand-in for YACL's ConfigClassHandler (stubs/, see README): loads and saves one config class
// through its serializer, hands out the instance, and builds a GUI from the field annotations.
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen;
import dev.isxander.yacl3.config.v2.api.autogen.FloatSlider;
import dev.isxander.yacl3.config.v2.api.autogen.IntSlider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ConfigClassHandler<T> {
    private final Class<T> configClass;
    private final Identifier id;
    private final T instance;
    private final T defaults;
    private final ConfigSerializer<T> serializer;

    private ConfigClassHandler(Class<T> configClass, Identifier id, Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
        this.configClass = configClass;
        this.id = id;
        try {
            this.instance = configClass.getDeclaredConstructor().newInstance();
            this.defaults = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Config class needs a no-argument constructor", e);
        }
        this.serializer = serializer.apply(this);
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) {
        return new Builder<>(configClass);
    }

    public T instance() {
        return instance;
    }

    public T defaults() {
        return defaults;
    }

    public Identifier id() {
        return id;
    }

    public boolean load() {
        serializer.load();
        // Always true: a serializer failure is thrown out of here instead, whereas YACL's handler
        // catches it and returns false.
        return true;
    }

    public void save() {
        serializer.save();
    }

    public List<Field> serialFields() {
        return Arrays.stream(configClass.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers()) && f.isAnnotationPresent(SerialEntry.class))
                .peek(f -> f.setAccessible(true)).toList();
    }

    /** One category per @AutoGen category, in field order, each option bound to its field. */
    public YetAnotherConfigLib generateGui() {
        Map<String, List<Option<?>>> categories = new LinkedHashMap<>();
        for (Field field : serialFields()) {
            AutoGen autoGen = field.getAnnotation(AutoGen.class);
            if (autoGen == null) continue;
            double min = 0, max = 1, step = 1;
            if (field.getAnnotation(FloatSlider.class) instanceof FloatSlider s) {
                min = s.min();
                max = s.max();
                step = s.step();
            } else if (field.getAnnotation(IntSlider.class) instanceof IntSlider s) {
                min = s.min();
                max = s.max();
                step = s.step();
            }
            Component name = Component.translatable("yacl3.config." + id + "." + field.getName());
            // The AutoGen group is never read, so a category's options form one flat list; YACL
            // sorts them into option groups by it.
            categories.computeIfAbsent(autoGen.category(), c -> new ArrayList<>()).add(new Option<>(name, field, instance, min, max, step));
        }
        List<ConfigCategory> built = new ArrayList<>();
        categories.forEach((category, options) -> built.add(new ConfigCategory(
                Component.translatable("yacl3.config." + id + ".category." + category), List.copyOf(options))));
        return YetAnotherConfigLib.createBuilder().title(Component.translatable("yacl3.config." + id + ".title"))
                .categories(built).save(this::save).build();
    }

    public static class Builder<T> {
        private final Class<T> configClass;
        private Identifier id;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) {
            this.configClass = configClass;
        }

        public Builder<T> id(Identifier id) {
            this.id = id;
            return this;
        }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() {
            return new ConfigClassHandler<>(configClass, id, serializer);
        }
    }
}
