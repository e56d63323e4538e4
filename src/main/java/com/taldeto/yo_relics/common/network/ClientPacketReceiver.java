/*
 * Registers the client handlers for the three server-to-client payloads. Each handler writes what
 * it receives into client-side static state. The config handler turns the received bytes back into
 * JSON, parses that into a config object, and copies it into the live config.
 */
package com.taldeto.yo_relics.common.network;

import com.google.gson.Gson;
import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.client.WidgetsHandler;
import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.event.ClientEvents;
import com.taldeto.yo_relics.impl.PlatformNetworkHelper;

import java.nio.charset.StandardCharsets;

public class ClientPacketReceiver {

    public static void registerPackets() {

        PlatformNetworkHelper.registerS2C(
                VoidAmuletPayload.TYPE,
                VoidAmuletPayload.CODEC,
                (payload, context) -> {
                    // Stores the server's world time of the last use so the amulet cooldown is
                    // measured from it, then switches on the void widget.
                    CooldownHandler.voidAmuletLastUse = payload.lastUse();
                    WidgetsHandler.setActiveVoidWidget(true);
                }
        );

        PlatformNetworkHelper.registerS2C(
                PlayerHardModePayload.TYPE,
                PlayerHardModePayload.CODEC,
                (payload, context) -> {
                    ClientEvents.setHardMode(payload.isHardMode());
                }
        );

        PlatformNetworkHelper.registerS2C(
                SendCommonConfigPayload.TYPE,
                SendCommonConfigPayload.CODEC,
                (payload, context) -> {
                    byte[] bytes = payload.values();
                    // Decodes as UTF-8, the same charset ServerSender uses to encode, so any
                    // non-ASCII text in the JSON comes through unchanged.
                    String json = new String(bytes, StandardCharsets.UTF_8);

                    Gson gson = new Gson();
                    CommonConfig values = gson.fromJson(json, CommonConfig.class);
                    // The parsed values go into the instance held by HANDLER. Spellbook attributes
                    // are refreshed only after that copy, so they are computed from the server's
                    // values.
                    CommonConfig.copyConfig(values, CommonConfig.HANDLER.instance());
                    ClientEvents.updateSpellbooksAttributes();
                }
        );
    }

}
