/*
 * Carries a spell name from client to server as one string; ClientSender builds it, and the server
 * handler passes the name to SpellHandler. Both sides register their handlers under the record's
 * type id.
 */
package com.taldeto.yo_relics.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CastSpellPayload(String spellType) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<CastSpellPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("yo_relics", "spell"));

    /**
     * writeUtf puts a length before the characters, so readUtf gets back exactly the text that was
     * written.
     */
    public static final StreamCodec<FriendlyByteBuf, CastSpellPayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeUtf(payload.spellType()),
            buf -> new CastSpellPayload(buf.readUtf())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
