package com.taldeto.yo_relics;

import net.fabricmc.loader.impl.StandinLauncher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The stand-in game as the start runs it: the mod started once, then a fresh world one player joins. */
final class Game {
    static {
        StandinLauncher.startGame();
    }

    final MinecraftServer server = new MinecraftServer();
    final Minecraft client = Minecraft.getInstance();
    final ServerPlayer player;

    Game() {
        if (client.getConnection() != null) client.disconnect();
        player = client.joinSingleplayer(server, "Tester");
        tick(1);
    }

    static void start() {
        // Loading this class runs the entrypoints.
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) StandinLauncher.tick(server, client);
    }
}
