// Stand-in for YACL's GsonConfigSerializerBuilder (stubs/, see README): the @SerialEntry fields
// of the handler's instance as a JSON (JSON5) file.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

public class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> handler;
    private Path path;

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
        this.handler = handler;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    /** JSON5 lets the file carry comments; what is written here is plain JSON, which is JSON5 too. */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        // The argument is ignored, so the stub writes the same output either way, whereas YACL
        // changes the serializer's output format on this flag.
        return this;
    }

    public ConfigSerializer<T> build() {
        Path file = path;
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return new ConfigSerializer<>() {
            public void save() {
                JsonObject json = new JsonObject();
                try {
                    for (Field field : handler.serialFields()) json.add(field.getName(), gson.toJsonTree(field.get(handler.instance())));
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, gson.toJson(json));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }

            public void load() {
                if (!Files.exists(file)) {
                    save();
                    return;
                }
                try (Reader reader = Files.newBufferedReader(file)) {
                    JsonReader json5 = new JsonReader(reader);
                    json5.setStrictness(Strictness.LENIENT);
                    JsonObject json = gson.fromJson(json5, JsonObject.class);
                    for (Field field : handler.serialFields()) {
                        if (json.has(field.getName())) field.set(handler.instance(), gson.fromJson(json.get(field.getName()), field.getType()));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
