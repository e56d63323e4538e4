/*
 * Harness each test builds its world from: the class's static block starts the game once per JVM,
 * and each new Game makes a fresh MinecraftServer, drops any earlier client connection and joins
 * as player Tester. Helpers reach the player's trinkets, equip an item, read an attribute value
 * and advance server and client together tick by tick.
 */
package com.taldeto.yo_relics;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketsApi;

import net.fabricmc.loader.impl.StandinLauncher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The stand-in game as the start runs it: the mod started once, then a fresh world one player joins. */
final class Game {
    static {
        StandinLauncher.startGame();
    }

    final MinecraftServer server = new MinecraftServer();
    final Minecraft client = Minecraft.getInstance();
    final ServerPlayer player;

    Game() {
        // A client still connected from an earlier Game is disconnected before the new join.
        if (client.getConnection() != null) client.disconnect();
        player = client.joinSingleplayer(server, "Tester");
        tick(1);
    }

    /**
     * Tests that need the mod started but no world of their own call this.
     */
    static void start() {
        // Loading this class runs the entrypoints.
    }

    TrinketAttachment trinkets() {
        return TrinketsApi.getAttachment(player);
    }

    boolean wear(Item item) {
        return trinkets().equip(new ItemStack(item));
    }

    double value(Holder<Attribute> attribute) {
        return player.getAttributeValue(attribute);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) StandinLauncher.tick(server, client);
    }
}
