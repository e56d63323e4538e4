// Stand-in for Minecraft's Component (stubs/, see README): keeps key, arguments and colour;
// getString() resolves them from the lang files.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.locale.Language;

public class Component {
    private final String key;
    private final String literal;
    private final Object[] args;
    private Integer color;

    private Component(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, null, args);
    }

    public static Component literal(String text) {
        return new Component(null, text, new Object[0]);
    }

    public static Component empty() {
        return literal("");
    }

    public Component withColor(int color) {
        this.color = color;
        return this;
    }

    public Integer getColor() {
        return color;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    public String getString() {
        if (literal != null) return literal;
        String pattern = Language.get(key);
        if (pattern == null) return key;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        try {
            // Takes Java's full format syntax, while Minecraft's translations accept only %s, %n$s
            // and %% and show the raw pattern for any other specifier.
            return String.format(pattern, resolved);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
