// Stand-in for Fabric Loader (stubs/, see README): finds mods by their fabric.mod.json on the
// class path, keeps their entrypoints and mixin configs, answers the config folder, the
// environment and which mods are present (this mod, and each stand-in mod a run leaves in), and
// lists resources on the class path.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    /** The mods the stand-in provides; -Dstandin.absentMods=geckolib,puffish_attributes leaves some out. */
    private static final List<String> STANDIN_MODS = List.of("minecraft", "java", "fabricloader", "fabric-api", "trinkets",
            "yet_another_config_lib_v3", "modmenu", "geckolib", "puffish_attributes");
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** A mod found by its fabric.mod.json. */
    public record ModMetadata(String id, Map<String, List<String>> entrypoints, List<String> mixinConfigs) {
    }

    private final Map<String, ModMetadata> mods = new LinkedHashMap<>();
    private final Set<String> present = new LinkedHashSet<>();
    private final Map<String, List<Object>> entrypointInstances = new LinkedHashMap<>();
    /**
     * The folder comes from the standin.configDir property, default run/config, and setConfigDir
     * can change it; Fabric Loader has no such setter and answers the config folder inside the
     * game folder.
     */
    private Path configDir = Path.of(System.getProperty("standin.configDir", "run/config"));
    private EnvType environment = EnvType.CLIENT;

    private FabricLoader() {
        Gson gson = new Gson();
        try {
            Enumeration<URL> files = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = gson.fromJson(reader, JsonObject.class);
                    Map<String, List<String>> entrypoints = new LinkedHashMap<>();
                    // Entrypoints and mixins are read only as plain strings; Fabric Loader also
                    // accepts objects in those lists, such as value with adapter or config with
                    // environment, which getAsString here cannot read.
                    if (json.has("entrypoints")) json.getAsJsonObject("entrypoints").entrySet().forEach(e ->
                            entrypoints.put(e.getKey(), e.getValue().getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList()));
                    List<String> mixins = json.has("mixins") ? json.getAsJsonArray("mixins").asList().stream().map(JsonElement::getAsString).toList() : List.of();
                    String id = json.get("id").getAsString();
                    mods.put(id, new ModMetadata(id, entrypoints, mixins));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Ids from the fixed list count as loaded even when no fabric.mod.json names them, less
        // those in standin.absentMods; Fabric Loader answers only for mods it has loaded.
        present.addAll(mods.keySet());
        present.addAll(STANDIN_MODS);
        for (String absent : System.getProperty("standin.absentMods", "").split(",")) present.remove(absent.trim());
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return configDir;
    }

    public void setConfigDir(Path configDir) {
        this.configDir = configDir;
    }

    public EnvType getEnvironmentType() {
        return environment;
    }

    public void setEnvironmentType(EnvType environment) {
        this.environment = environment;
    }

    public boolean isModLoaded(String id) {
        return present.contains(id);
    }

    /** What a run can do before start: put a stand-in mod in or leave it out. */
    public void setModPresent(String id, boolean isPresent) {
        if (isPresent) present.add(id);
        else present.remove(id);
    }

    /**
     * Fabric Loader gives ModContainer objects here; this stub gives its own metadata records.
     */
    public List<ModMetadata> getMods() {
        return List.copyOf(mods.values());
    }

    /** Each mod's entrypoint of a kind, made once, in mod order. */
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<Object> instances = entrypointInstances.computeIfAbsent(key, k -> {
            List<Object> made = new ArrayList<>();
            for (ModMetadata mod : mods.values()) {
                for (String className : mod.entrypoints().getOrDefault(k, List.of())) {
                    try {
                        made.add(Class.forName(className).getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create entrypoint " + className + " of " + mod.id(), e);
                    }
                }
            }
            return made;
        });
        return instances.stream().map(type::cast).toList();
    }

    public <T> T getEntrypoint(String modId, String key, Class<T> type) {
        ModMetadata mod = mods.get(modId);
        if (mod == null || !mod.entrypoints().containsKey(key)) return null;
        String className = mod.entrypoints().get(key).getFirst();
        return getEntrypoints(key, type).stream().filter(e -> e.getClass().getName().equals(className)).findFirst().orElse(null);
    }

    /** Every resource path under a folder, in every class path entry that has the folder. */
    public List<String> listResources(String folder) {
        Set<String> found = new TreeSet<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources(folder))) {
                URI uri = url.toURI();
                Path root;
                if (uri.getScheme().equals("jar")) {
                    FileSystem fs;
                    try {
                        fs = FileSystems.getFileSystem(uri);
                    } catch (FileSystemNotFoundException e) {
                        fs = FileSystems.newFileSystem(uri, Map.of());
                    }
                    root = fs.getPath(folder);
                } else {
                    root = Path.of(uri);
                }
                try (Stream<Path> walk = Files.walk(root)) {
                    walk.filter(Files::isRegularFile).forEach(p -> found.add(folder + "/" + root.relativize(p).toString().replace('\\', '/')));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return new ArrayList<>(found);
    }

    /** The namespaces (first folders) under assets or data. */
    public Set<String> resourceNamespaces(String folder) {
        Set<String> namespaces = new TreeSet<>();
        for (String path : listResources(folder)) namespaces.add(path.split("/")[1]);
        return namespaces;
    }
}
