// Stand-in for Mod Menu (stubs/, see README): the config button of a mod opens the screen of its
// "modmenu" entrypoint.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
    public static Screen getConfigScreen(String modId, Screen menuScreen) {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoint(modId, "modmenu", ModMenuApi.class);
        return api == null ? null : api.getModConfigScreenFactory().create(menuScreen);
    }
}
