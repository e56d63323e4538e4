/*
 * Signals a dash from client to server and carries no data. The codec writes nothing and reads
 * back a fresh empty record, so the packet's type id alone is the message. On receipt the server
 * plays the dash sound and also applies food exhaustion.
 */
package com.taldeto.yo_relics.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DashPayload() implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<DashPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("yo_relics", "play_dash_sound"));

    public static final StreamCodec<FriendlyByteBuf, DashPayload> CODEC = StreamCodec.of(
            (buf, payload) -> {},
            buf -> new DashPayload()
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
