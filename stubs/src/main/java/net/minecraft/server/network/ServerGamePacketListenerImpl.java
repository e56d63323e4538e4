// Stand-in for Minecraft's ServerGamePacketListenerImpl (stubs/, see README): the server's end
// of a player's connection.
package net.minecraft.server.network;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Implements Fabric's PacketSender itself, where Minecraft's listener does not and Fabric hands
 * out a separate sender.
 */
public class ServerGamePacketListenerImpl implements PacketSender {
    public ServerPlayer player;
    private final MinecraftServer server;
    private final Connection connection;

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.server = server;
        this.connection = connection;
        this.player = player;
    }

    public Connection getConnection() {
        return connection;
    }

    @Override
    public void sendPacket(CustomPacketPayload payload) {
        connection.sendToClient(payload);
    }

    public void handlePackets() {
        while (!connection.toServer().isEmpty()) ServerPlayNetworking.receive(connection.toServer().poll(), player, server);
    }
}
