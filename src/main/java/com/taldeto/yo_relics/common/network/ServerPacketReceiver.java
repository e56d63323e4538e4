/*
 * Registers server handlers for the dash, rage and spell payloads. Each handler reads the player
 * and the payload fields immediately. It then passes the work that touches the player or level to
 * context.enqueue instead of running it inline. The rage handler checks for the ring and caps the
 * duration before starting rage. The spell handler forwards the name to SpellHandler.
 */
package com.taldeto.yo_relics.common.network;

import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.common.server.RageServerHandler;
import com.taldeto.yo_relics.common.server.SpellHandler;
import com.taldeto.yo_relics.common.sound.SoundRegistry;
import com.taldeto.yo_relics.impl.PlatformNetworkHelper;

import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

public class ServerPacketReceiver {

    public static void registerPackets() {

        PlatformNetworkHelper.registerC2S(
                DashPayload.TYPE,
                DashPayload.CODEC,
                (payload, context) -> {
                    ServerPlayer player = (ServerPlayer) context.getPlayer();

                    context.enqueue(() -> {
                        // Each dash costs 0.66 food exhaustion. Passing null as the player to
                        // playSound excludes no one, so the dasher hears the sound along with
                        // everyone nearby.
                        player.causeFoodExhaustion(0.66F);
                        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                                SoundRegistry.DASH, SoundSource.PLAYERS, 0.66F, 1.0F);
                    });
                }
        );

        PlatformNetworkHelper.registerC2S(
                RageUsedPayload.TYPE,
                RageUsedPayload.CODEC,
                (payload, context) -> {
                    ServerPlayer player = (ServerPlayer) context.getPlayer();
                    int duration = payload.duration();

                    context.enqueue(() -> {
                        // Only the ring's wearer rages, since only its tick counts the rage
                        // down, and for no longer than a full bar lasts.
                        if (!TrinketsApi.getAttachment(player).isEquipped(ItemRegistry.CRIMSON_COVENANT_RING)) return;
                        // Stores the duration by UUID before activation. Math.min caps it, so a
                        // claimed 10000 ticks becomes MAX_RAGE_DURATION when that is smaller,
                        // while a value below the cap is kept as sent.
                        RageServerHandler.ragesLeft.put(player.getUUID(), Math.min(duration, RageServerHandler.MAX_RAGE_DURATION));
                        RageServerHandler.activateRageForPlayer(player);
                    });
                }
        );

        PlatformNetworkHelper.registerC2S(
                CastSpellPayload.TYPE,
                CastSpellPayload.CODEC,
                (payload, context) -> {
                    ServerPlayer player = (ServerPlayer) context.getPlayer();
                    String type = payload.spellType();

                    context.enqueue(() -> {
                        // The name is forwarded unchanged; SpellHandler decides what each name
                        // does.
                        SpellHandler.spellCast(type, player);
                    });
                }
        );
    }

}
