// Stand-in for Minecraft's ClientPacketListener (stubs/, see README): the client's end of the connection.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPacketListener implements PacketSender {
    private final Minecraft minecraft;
    private final Connection connection;

    public ClientPacketListener(Minecraft minecraft, Connection connection) {
        this.minecraft = minecraft;
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    @Override
    public void sendPacket(CustomPacketPayload payload) {
        connection.sendToServer(payload);
    }

    public void handlePackets() {
        while (!connection.toClient().isEmpty()) ClientPlayNetworking.receive(connection.toClient().poll(), minecraft);
        if (connection.hurtAnimation && minecraft.player != null) {
            connection.hurtAnimation = false;
            // The yaw is fixed at zero, where the game's hurt-animation packet carries the
            // direction of the hit.
            minecraft.player.animateHurt(0f);
        }
    }
}
