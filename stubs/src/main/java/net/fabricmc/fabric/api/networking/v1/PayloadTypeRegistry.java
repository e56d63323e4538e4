// Stand-in for Fabric API's PayloadTypeRegistry (stubs/, see README): the codec of each payload
// type, one registry for each direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private final Map<Identifier, StreamCodec<? super FriendlyByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    /**
     * Returns nothing here, unlike Fabric API, whose register returns the payload type paired with
     * its codec.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
        if (codecs.putIfAbsent(type.id(), codec) != null) throw new IllegalArgumentException("Payload type already registered: " + type.id());
    }

    @SuppressWarnings("unchecked")
    public StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec(CustomPacketPayload.Type<?> type) {
        StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<FriendlyByteBuf, CustomPacketPayload>) codecs.get(type.id());
        if (codec == null) throw new IllegalArgumentException("Unregistered payload type " + type.id());
        return codec;
    }
}
