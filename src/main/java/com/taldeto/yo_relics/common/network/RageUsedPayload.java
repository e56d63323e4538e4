/*
 * Reports a rage duration in ticks from client to server as a fixed four-byte int. The server
 * takes the value only when the player wears the ring. It then clamps the value to its maximum
 * rage duration.
 */
package com.taldeto.yo_relics.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record RageUsedPayload(int duration) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<RageUsedPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("yo_relics", "rage_used"));

    public static final StreamCodec<FriendlyByteBuf, RageUsedPayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeInt(payload.duration()),
            buf -> new RageUsedPayload(buf.readInt())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
