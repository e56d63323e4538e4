// Stand-in for Minecraft's network Connection (stubs/, see README): one in-process link between
// the client and the integrated server. Payloads cross it as bytes through their registered
// StreamCodec, queued until the other side handles them, and every one is logged.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class Connection {
    public static final List<String> LOG = new ArrayList<>();

    /** Set when the server hurts the player: the client plays the hurt animation. */
    public boolean hurtAnimation;
    public net.minecraft.server.level.ServerPlayer serverPlayer;

    private final Queue<CustomPacketPayload> toClient = new ArrayDeque<>();
    private final Queue<CustomPacketPayload> toServer = new ArrayDeque<>();

    public void sendToClient(CustomPacketPayload payload) {
        toClient.add(cross("S2C", PayloadTypeRegistry.playS2C(), payload));
    }

    public void sendToServer(CustomPacketPayload payload) {
        toServer.add(cross("C2S", PayloadTypeRegistry.playC2S(), payload));
    }

    public Queue<CustomPacketPayload> toClient() {
        return toClient;
    }

    public Queue<CustomPacketPayload> toServer() {
        return toServer;
    }

    private static CustomPacketPayload cross(String direction, PayloadTypeRegistry registry, CustomPacketPayload payload) {
        StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec = registry.codec(payload.type());
        FriendlyByteBuf out = new FriendlyByteBuf();
        codec.encode(out, payload);
        byte[] bytes = out.toByteArray();
        LOG.add(direction + " " + payload.type().id() + " (" + bytes.length + " bytes)");
        return codec.decode(new FriendlyByteBuf(bytes));
    }
}
