/*
 * Serves as the Fabric server-side entry point. It runs the common mod init, registers both server
 * and client packet receivers, and routes Fabric join, damage, level-tick and respawn events to
 * the shared event handler. On each play connection it reloads the common config and sends it to
 * the joining player.
 */
package com.taldeto.yo_relics.fabric;

import com.taldeto.yo_relics.common.YoRelics;
import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.event.EventsHandler;
import com.taldeto.yo_relics.common.network.ClientPacketReceiver;
import com.taldeto.yo_relics.common.network.ServerPacketReceiver;
import com.taldeto.yo_relics.common.network.ServerSender;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class YoRelicsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        new YoRelics().init();
        ServerPacketReceiver.registerPackets();
        ClientPacketReceiver.registerPackets();
        ServerPlayerEvents.JOIN.register(player -> EventsHandler.onPlayerJoin(player));
        // The handler's boolean becomes Fabric's answer, so returning false cancels the damage;
        // the amount is not passed on.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> EventsHandler.canAppliedDamage(entity,source));
        // Only the entity and source reach the handler; the damage amounts and the blocked flag
        // are dropped.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, amount, affected, hurt) -> EventsHandler.onAppliedDamage(entity,source));
        ServerTickEvents.START_LEVEL_TICK.register(serverLevel -> EventsHandler.serverWorldStartTick(serverLevel));
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> EventsHandler.afterRespawn(oldPlayer, newPlayer));
        ServerPlayConnectionEvents.JOIN.register((serverGamePacketListenerImpl, packetSender, minecraftServer) -> {
            ServerPlayerJoin(serverGamePacketListenerImpl.player);
        });
    }

    public static final void ServerPlayerJoin(Player serverPlayer) {
        // Reloading before each send gives the joining player the config as it is currently
        // stored.
        CommonConfig.HANDLER.load();
        // The cast holds for the connection-join caller, which passes the listener's server
        // player.
        ServerSender.sendCommonConfig((ServerPlayer) serverPlayer,CommonConfig.HANDLER.instance());
    }
}
