/*
 * Defines three hotkeys in one abilities category and, through clientInit, loads the client config
 * and registers those hotkeys with Fabric's key mapping helper.
 */
package com.taldeto.yo_relics.common;

import com.mojang.blaze3d.platform.InputConstants;
import com.taldeto.yo_relics.common.config.ClientConfig;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class YoRelicsClient {

    /**
     * Category id is yo_relics:abilities, and all three keys below are grouped under it in the
     * controls screen.
     */
    public static final KeyMapping.Category YO_RELICS_CATEGORY = new KeyMapping.Category(
            Identifier.fromNamespaceAndPath(YoRelics.MOD_ID, "abilities")
    );

    /**
     * Built with InputConstants.UNKNOWN as its key, so it starts unbound until the player assigns
     * one; USE_RAGE and SPELL are set up the same way.
     */
    public static final KeyMapping DASH = new KeyMapping(
            "key.yo_relics.dash",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            YO_RELICS_CATEGORY
    );

    public static final KeyMapping USE_RAGE = new KeyMapping(
            "key.yo_relics.use_rage",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            YO_RELICS_CATEGORY
    );

    public static final KeyMapping SPELL = new KeyMapping(
            "key.yo_relics.spell",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            YO_RELICS_CATEGORY
    );

    public static void clientInit() {

        // Runs each time clientInit is called, which YoRelics.init does only on a client.
        ClientConfig.HANDLER.load();

        // Hotkeys
        KeyMappingHelper.registerKeyMapping(DASH);
        KeyMappingHelper.registerKeyMapping(USE_RAGE);
        KeyMappingHelper.registerKeyMapping(SPELL);
    }

}
