/*
 * Tells the client when the void amulet was last used, as an eight-byte long of world time.
 * ServerSender sends it, and the client handler stores the time for the cooldown and turns on the
 * void widget.
 */
package com.taldeto.yo_relics.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record VoidAmuletPayload(long lastUse) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<VoidAmuletPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("yo_relics", "void_amulet_used"));

    public static final StreamCodec<FriendlyByteBuf, VoidAmuletPayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeLong(payload.lastUse()),
            buf -> new VoidAmuletPayload(buf.readLong())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
