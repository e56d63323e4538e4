// Stand-in for Minecraft's ValueInput (stubs/, see README): what an entity reads when loaded.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

public class ValueInput {
    private final Map<String, Object> data;

    public ValueInput(Map<String, Object> data) {
        this.data = data;
    }

    private <T> T getOr(String key, T fallback) {
        @SuppressWarnings("unchecked")
        T value = (T) data.get(key);
        return value == null ? fallback : value;
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return getOr(key, fallback);
    }

    public int getIntOr(String key, int fallback) {
        return getOr(key, fallback);
    }

    public long getLongOr(String key, long fallback) {
        return getOr(key, fallback);
    }

    public float getFloatOr(String key, float fallback) {
        return getOr(key, fallback);
    }

    /** A value the game would read through its codec, if it was written. */
    public <T> Optional<T> read(String key) {
        return Optional.ofNullable(getOr(key, null));
    }
}
