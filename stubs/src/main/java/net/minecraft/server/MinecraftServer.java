// Stand-in for Minecraft's integrated server (stubs/, see README): an overworld and the end, a
// player list, a task queue for work sent by packets, the damage type registry (vanilla types plus
// data/*/damage_type/*.json on the class path) and loot tables that pass through Fabric's
// LootTableEvents.MODIFY.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private static final List<String> VANILLA_DAMAGE_TYPES = List.of("on_fire", "in_fire", "hot_floor", "freeze",
            "player_attack", "mob_attack", "generic", "fell_out_of_world");

    private final Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE);
    private final DamageSources damageSources = new DamageSources(damageTypes);
    private final ServerLevel overworld;
    private final ServerLevel end;
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
    private int tickCount;

    public MinecraftServer() {
        for (String name : VANILLA_DAMAGE_TYPES) {
            // Each vanilla type gets its registry name as message id and 0.1 exhaustion, where
            // Minecraft's data gives each its own, such as onFire for on_fire.
            Registry.register(damageTypes, Identifier.withDefaultNamespace(name), new DamageType(name, 0.1f));
        }
        for (String path : FabricLoader.getInstance().listResources("data")) {
            String[] parts = path.split("/");
            // Only files directly under damage_type load, and scaling, effects and death message
            // type are ignored, where Minecraft also loads subfolders and reads those fields.
            if (parts.length == 4 && parts[2].equals("damage_type") && parts[3].endsWith(".json")) {
                JsonObject json = readJson(path);
                Registry.register(damageTypes, Identifier.fromNamespaceAndPath(parts[1], parts[3].replace(".json", "")),
                        new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            }
        }
        overworld = new ServerLevel(this, "overworld");
        end = new ServerLevel(this, "the_end");
    }

    private static JsonObject readJson(String path) {
        try (Reader reader = new InputStreamReader(MinecraftServer.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Registry<DamageType> damageTypes() {
        return damageTypes;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public ServerLevel end() {
        return end;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** A table by key: the loaded table (empty here, the stand-in ships no game data) after every MODIFY listener. */
    public LootTable getLootTable(ResourceKey<LootTable> key) {
        // MODIFY listeners run lazily, on the first request for each key, where Minecraft runs
        // them for every table while loading data.
        return lootTables.computeIfAbsent(key, k -> {
            LootTable.Builder builder = LootTable.lootTable();
            LootTableSource source = k.identifier().getNamespace().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD;
            LootTableEvents.MODIFY.invoker().modifyLootTable(k, builder, source, new HolderLookup.Provider() {});
            return builder.build();
        });
    }

    public void tickServer() {
        playerList.handleIncomingPackets();
        while (!tasks.isEmpty()) tasks.poll().run();
        overworld.tick();
        end.tick();
        tickCount++;
    }
}
