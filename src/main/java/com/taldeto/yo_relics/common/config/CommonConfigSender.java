package com.taldeto.yo_relics.common.config;

import com.taldeto.yo_relics.common.network.ServerSender;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class CommonConfigSender {
    /**
     * Sends the current common config to every player on the server this client hosts.
     */
    public static void sendCommonConfigToAllPlayersInMultiplayer() {
        for (ServerPlayer player : Minecraft.getInstance().getSingleplayerServer().getPlayerList().getPlayers()) {
            ServerSender.sendCommonConfig(player, CommonConfig.HANDLER.instance());
        }
    }
}
