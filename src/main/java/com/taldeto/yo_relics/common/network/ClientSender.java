/*
 * Sends the three client-to-server payloads: dash, rage and spell cast. Each method first checks
 * for a server connection and returns without sending anything when there is none. Callers
 * therefore need no connection check of their own.
 */
package com.taldeto.yo_relics.common.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

public class ClientSender {
    public static void dash() {
        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.getConnection() == null) {
            return;
        }

        DashPayload payload = new DashPayload();

        ClientPlayNetworking.send(payload);
    }

    public static void rageUsed(int durationInTicks) {
        final Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.getConnection() == null) {
            return;
        }

        // The duration goes out as given. The server caps it and ignores it unless the ring is
        // worn.
        RageUsedPayload payload = new RageUsedPayload(durationInTicks);

        ClientPlayNetworking.send(payload);
    }

    public static void castSpell(String type) {
        final Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.getConnection() == null) {
            return;
        }

        CastSpellPayload payload = new CastSpellPayload(type);

        ClientPlayNetworking.send(payload);
    }
}
