/*
 * Tells the client whether its player is in hard mode. ServerSender builds it, and
 * ClientPacketReceiver hands the flag to ClientEvents. The codec writes and reads one boolean in
 * matching order.
 */
package com.taldeto.yo_relics.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record PlayerHardModePayload(boolean isHardMode) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<PlayerHardModePayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("yo_relics", "hard_mode_player"));

    /**
     * The flag is written as a single byte.
     */
    public static final StreamCodec<FriendlyByteBuf, PlayerHardModePayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeBoolean(payload.isHardMode()),
            buf -> new PlayerHardModePayload(buf.readBoolean())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
