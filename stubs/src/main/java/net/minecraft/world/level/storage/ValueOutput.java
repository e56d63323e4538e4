// Stand-in for Minecraft's ValueOutput (stubs/, see README): what an entity writes when saved.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValueOutput {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public void putBoolean(String key, boolean value) {
        data.put(key, value);
    }

    public void putInt(String key, int value) {
        data.put(key, value);
    }

    public void putLong(String key, long value) {
        data.put(key, value);
    }

    public void putFloat(String key, float value) {
        data.put(key, value);
    }

    /** A value the game would write through its codec; the stand-in keeps it as it is. */
    public void store(String key, Object value) {
        data.put(key, value);
    }

    public Map<String, Object> data() {
        return data;
    }
}
