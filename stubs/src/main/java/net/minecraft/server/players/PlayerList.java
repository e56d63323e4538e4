// Stand-in for Minecraft's PlayerList (stubs/, see README): places a joining player (loading his
// saved data, then Fabric's ServerPlayerEvents.JOIN and ServerPlayConnectionEvents.JOIN), saves a
// leaving one, and respawns a dead one as a new ServerPlayer (AFTER_RESPAWN).
package net.minecraft.server.players;

import eu.pb4.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Map<String, Object>> savedData = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public ServerPlayer placeNewPlayer(Connection connection, String name) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), name);
        Map<String, Object> data = savedData.get(player.getUUID());
        if (data != null) player.load(new ValueInput(data));
        server.overworld().addFreshEntity(player);
        players.add(player);
        connection.serverPlayer = player;
        player.connection = new ServerGamePacketListenerImpl(server, connection, player);
        ServerPlayerEvents.JOIN.invoker().onJoin(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, player.connection, server);
        return player;
    }

    public void remove(ServerPlayer player) {
        ValueOutput output = new ValueOutput();
        player.saveWithoutId(output);
        // Kept in memory only, so it is lost with the server, where Minecraft writes it to the
        // world's playerdata files.
        savedData.put(player.getUUID(), output.data());
        player.level().removeEntity(player);
        players.remove(player);
    }

    /** The client asks to respawn at once; Trinkets has already dropped what its drop rules drop. */
    public void onDeath(ServerPlayer player) {
        TrinketsApi.getAttachment(player).dropOnDeath();
        server.execute(() -> respawn(player, false));
    }

    public ServerPlayer respawn(ServerPlayer oldPlayer, boolean alive) {
        // Nothing but trinkets is copied from the old player and Fabric's COPY_FROM never fires,
        // where Minecraft calls restoreFrom, which fires it, and places the new player at its
        // respawn point.
        ServerPlayer newPlayer = new ServerPlayer(server, oldPlayer.level(), oldPlayer.getName());
        newPlayer.connection = oldPlayer.connection;
        newPlayer.connection.player = newPlayer;
        newPlayer.connection.getConnection().serverPlayer = newPlayer;
        oldPlayer.level().removeEntity(oldPlayer);
        oldPlayer.level().addFreshEntity(newPlayer);
        players.set(players.indexOf(oldPlayer), newPlayer);
        TrinketsApi.getAttachment(newPlayer).copyKeptFrom(TrinketsApi.getAttachment(oldPlayer));
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, newPlayer, alive);
        newPlayer.setHealth(newPlayer.getMaxHealth());
        return newPlayer;
    }

    public void handleIncomingPackets() {
        for (ServerPlayer player : new ArrayList<>(players)) player.connection.handlePackets();
    }
}
