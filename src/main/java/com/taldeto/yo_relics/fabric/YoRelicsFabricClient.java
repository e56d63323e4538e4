/*
 * Serves as the client entry point. It adds four HUD elements, for dash cooldown, void amulet
 * cooldown, rage bar and spell cooldown, and forwards client join, disconnect, level-tick and
 * client-tick events to the shared event handler.
 */
package com.taldeto.yo_relics.fabric;

import com.taldeto.yo_relics.common.client.gui.DashCooldownWidget;
import com.taldeto.yo_relics.common.client.gui.RageBarWidget;
import com.taldeto.yo_relics.common.client.gui.SpellCooldownWidget;
import com.taldeto.yo_relics.common.client.gui.VoidAmuletCooldownWidget;
import com.taldeto.yo_relics.common.event.EventsHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

public class YoRelicsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // addLast appends each element after those already registered, so these four draw in this
        // order above earlier layers, and each id must be unique.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("yo_relics", "dash_cooldown"), DashCooldownWidget::extractRenderState);
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("yo_relics", "void_amulet_cooldown"), VoidAmuletCooldownWidget::extractRenderState);
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("yo_relics", "rage_bar"), RageBarWidget::extractRenderState);
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("yo_relics", "spell_cooldown"), SpellCooldownWidget::extractRenderState);

        ClientPlayConnectionEvents.JOIN.register((clientPacketListener, packetSender, minecraft) -> EventsHandler.clientJoin(minecraft.player));
        ClientPlayConnectionEvents.DISCONNECT.register((clientPacketListener, minecraft) -> EventsHandler.clientDisconnect());
        // The level callback fires at the start of each client level tick and the client callback
        // at the start of each client tick, both before that tick's own work.
        ClientTickEvents.START_LEVEL_TICK.register(clientLevel -> EventsHandler.clientWorldTick(clientLevel));
        ClientTickEvents.START_CLIENT_TICK.register(mc -> EventsHandler.clientTick());
    }
}
