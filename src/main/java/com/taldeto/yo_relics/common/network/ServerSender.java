/*
 * Sends the three server-to-client payloads to a single player. The methods that take a Player
 * cast it to ServerPlayer, so they expect a server-side player. sendCommonConfig serializes the
 * config to JSON and encodes it as UTF-8 bytes, the reverse of what the client receiver does.
 */
package com.taldeto.yo_relics.common.network;

import com.google.gson.Gson;
import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.impl.PlatformNetworkHelper;

import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ServerSender {
    /**
     * worldTime becomes the time the client stores as the void amulet's last use, and the cooldown
     * is measured from it.
     */
    public static void voidAmuletUse(Player player, long worldTime) {
        var payload = new VoidAmuletPayload(worldTime);

        PlatformNetworkHelper.sendToPlayer((ServerPlayer) player, payload);
    }

    public static void sendHardModeToPlayer(Player player, boolean isHardMode) {
        var payload = new PlayerHardModePayload(isHardMode);

        PlatformNetworkHelper.sendToPlayer((ServerPlayer) player, payload);
    }

    public static void sendCommonConfig(ServerPlayer serverPlayer, CommonConfig values) {
        byte[] bytes;

        Gson gson = new Gson();
        // The JSON mirrors CommonConfig's fields. The client parses it with fromJson into the same
        // class, so both sides rely on that class having the same fields.
        bytes = gson.toJson(values).getBytes(StandardCharsets.UTF_8);

        var payload = new SendCommonConfigPayload(bytes);
        PlatformNetworkHelper.sendToPlayer(serverPlayer, payload);
    }
}
