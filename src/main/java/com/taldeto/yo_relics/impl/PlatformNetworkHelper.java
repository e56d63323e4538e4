package com.taldeto.yo_relics.impl;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Registers the mod's payloads with Fabric's networking and hands each one to its handler with
 * the receiving player and a way to run work on that side's main thread.
 */
public class PlatformNetworkHelper {
    public interface Context {
        Player getPlayer();

        void enqueue(Runnable task);
    }

    /**
     * The receiving player, and the main thread of the side that received the payload.
     */
    private record ReceivedContext(Player getPlayer, Consumer<Runnable> mainThread) implements Context {
        public void enqueue(Runnable task) {
            mainThread.accept(task);
        }
    }

    public interface Handler<T> {
        void handle(T payload, Context context);
    }

    /**
     * The payload type is registered on both sides; the receiver only where a client runs.
     */
    public static <T extends CustomPacketPayload> void registerS2C(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, Handler<T> handler) {
        PayloadTypeRegistry.playS2C().register(type, codec);
        if (PlatformUtil.isClient()) {
            ClientPlayNetworking.registerGlobalReceiver(type, (payload, context) ->
                    handler.handle(payload, new ReceivedContext(context.player(), context.client()::execute)));
        }
    }

    public static <T extends CustomPacketPayload> void registerC2S(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, Handler<T> handler) {
        PayloadTypeRegistry.playC2S().register(type, codec);
        ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) ->
                handler.handle(payload, new ReceivedContext(context.player(), context.server()::execute)));
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }
}
