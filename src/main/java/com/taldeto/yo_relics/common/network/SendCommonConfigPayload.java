/*
 * Carries the whole common config from server to client as a byte array of UTF-8 JSON.
 * ServerSender fills it using Gson, and ClientPacketReceiver parses it back. writeByteArray puts
 * the length first, so the reader takes exactly that many bytes.
 */
package com.taldeto.yo_relics.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SendCommonConfigPayload(byte[] values) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SendCommonConfigPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("yo_relics", "send_common_config"));

    public static final StreamCodec<FriendlyByteBuf, SendCommonConfigPayload> CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeByteArray(payload.values()),
                    buf -> new SendCommonConfigPayload(buf.readByteArray())
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
