/*
 * Lets Mod Menu open the mod's configuration screen by passing the parent screen to the shared
 * config screen factory.
 */
package com.taldeto.yo_relics.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> com.taldeto.yo_relics.common.config.ConfigScreenFactory.create(parent);
    }
}
