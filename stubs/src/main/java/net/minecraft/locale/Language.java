// Stand-in for Minecraft's Language (stubs/, see README): en_us from every lang file on the class path.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class Language {
    private static Map<String, String> table;

    /**
     * Loads only en_us, once, and gives null for an unknown key, where Minecraft's
     * Language.getOrDefault returns the key itself.
     */
    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            for (String namespace : FabricLoader.getInstance().resourceNamespaces("assets")) {
                try {
                    Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            new Gson().fromJson(reader, JsonObject.class).entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return table.get(key);
    }
}
