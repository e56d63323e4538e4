// Stand-in for YACL's Option (stubs/, see README): one field's value, pending until applied.
package dev.isxander.yacl3.api;

import java.lang.reflect.Field;

import net.minecraft.network.chat.Component;

/**
 * Unlike YACL, where Option is an interface built through a builder with a binding, this stub
 * reads and writes one field by reflection.
 */
public class Option<T> {
    private final Component name;
    private final Field field;
    private final Object config;
    private final double min;
    private final double max;
    private final double step;
    private Object pending;

    public Option(Component name, Field field, Object config, double min, double max, double step) {
        this.name = name;
        this.field = field;
        this.config = config;
        this.min = min;
        this.max = max;
        this.step = step;
        this.pending = bound();
    }

    private Object bound() {
        try {
            return field.get(config);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public Component name() {
        return name;
    }

    public String fieldName() {
        return field.getName();
    }

    public double min() {
        return min;
    }

    public double max() {
        return max;
    }

    public double step() {
        return step;
    }

    public Object pendingValue() {
        return pending;
    }

    public void requestSet(Object value) {
        pending = value;
    }

    public boolean changed() {
        return !pending.equals(bound());
    }

    public void applyValue() {
        try {
            field.set(config, pending);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
