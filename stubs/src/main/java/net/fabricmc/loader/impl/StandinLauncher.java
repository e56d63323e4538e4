// Stand-in for Fabric Loader's launcher and the game's main (stubs/, see README): runs the mods'
// main then client entrypoints once, opens a single-player world that one player joins, runs the
// given number of ticks and prints what the game would show or log.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class StandinLauncher {
    private static boolean started;

    /** The mods' main entrypoints, then on a client their client ones; once per process, as the game starts once. */
    public static synchronized void startGame() {
        if (started) return;
        started = true;
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (loader.getEnvironmentType() == EnvType.CLIENT) {
            loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
    }

    /** One game tick: the integrated server's, then the client's. */
    public static void tick(MinecraftServer server, Minecraft client) {
        server.tickServer();
        client.tick();
    }

    public static void main(String[] args) throws IOException {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        FabricLoader loader = FabricLoader.getInstance();
        System.out.println("[Loader] mods: " + loader.getMods().stream().map(FabricLoader.ModMetadata::id).toList()
                + " (stand-ins present: geckolib=" + loader.isModLoaded("geckolib") + ", puffish_attributes=" + loader.isModLoaded("puffish_attributes") + ")");
        startGame();
        printRegistry("item", BuiltInRegistries.ITEM);
        printRegistry("mob_effect", BuiltInRegistries.MOB_EFFECT);
        printRegistry("attribute", BuiltInRegistries.ATTRIBUTE);
        printRegistry("sound_event", BuiltInRegistries.SOUND_EVENT);
        printRegistry("creative_mode_tab", BuiltInRegistries.CREATIVE_MODE_TAB);
        Minecraft client = Minecraft.getInstance();
        for (KeyMapping key : client.options.keyMappings) {
            System.out.println("[Client] key mapping " + key.getName() + " in " + key.getCategory().id() + ": " + key.getTranslatedKeyMessage().getString());
        }
        try (Stream<Path> files = Files.list(loader.getConfigDir())) {
            files.sorted().forEach(f -> System.out.println("[Config] " + f));
        }

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = client.joinSingleplayer(server, "Player");
        System.out.println("[Server] Player joined the game");
        // Ticks run back to back with no wait between them, where the game paces its ticks at 20
        // per second.
        for (int i = 0; i < ticks; i++) tick(server, client);
        System.out.println("[Server] ran " + ticks + " ticks, game time " + server.overworld().getGameTime());
        for (String packet : Connection.LOG) System.out.println("[Network] " + packet);
        for (int slot = 0; slot < 36; slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (!stack.isEmpty()) System.out.println("[Server] Player's inventory slot " + slot + ": " + stack.getCount() + " x "
                    + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " (" + stack.getItem().getName().getString() + ")");
        }
        client.disconnect();
        System.out.println("[Client] disconnected");
    }

    private static void printRegistry(String name, Registry<?> registry) {
        var ids = registry.keySet().stream().filter(id -> !id.namespace().equals("minecraft")).toList();
        System.out.println("[Registry] " + name + ": " + ids.size() + " from mods " + ids);
    }
}
