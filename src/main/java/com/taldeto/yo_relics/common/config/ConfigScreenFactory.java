/*
 * Builds one YACL settings screen that shows the common config's generated categories followed by
 * the first client config category. On save it writes both files, and when this client hosts the
 * server it also pushes the changes into the running game.
 */
package com.taldeto.yo_relics.common.config;

import com.taldeto.yo_relics.common.event.ClientEvents;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ConfigScreenFactory {
    public static Screen create(Screen parent) {
        List<ConfigCategory> categories = new ArrayList<>(CommonConfig.HANDLER.generateGui().categories());
        // getFirst throws NoSuchElementException if the client config generates no categories, and
        // any client category after the first is left out.
        categories.add(ClientConfig.HANDLER.generateGui().categories().getFirst());

        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Taldeto's Relics 'n Jewelry"))
                .categories(categories)
                .save(() -> {
                    CommonConfig.HANDLER.save();
                    ClientConfig.HANDLER.save();

                    // Spellbook attributes are refreshed and the common values sent to players
                    // only after both saves have run.
                    if (Minecraft.getInstance().isLocalServer()) {
                        ClientEvents.updateSpellbooksAttributes();
                        CommonConfigSender.sendCommonConfigToAllPlayersInMultiplayer();
                    }
                })
                .build()
                .generateScreen(parent);
    }
}
