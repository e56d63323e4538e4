/*
 * Holds two client-side toggles for the cooldown bars, loaded and saved through a YACL handler as
 * JSON5 in yo_relics-client.json5 under the Fabric config directory. Both are serialized fields
 * shown as tick boxes in the client category; turning cooldownBarsEnabled off stops all bar
 * drawing, and turning timeLeftOnCooldownBars off stops the time texts.
 */
package com.taldeto.yo_relics.common.config;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen;
import dev.isxander.yacl3.config.v2.api.autogen.TickBox;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

/**
 * Client-only settings of the cooldown bars, in a file of their own beside the common one.
 */
public class ClientConfig {
    /**
     * Code reads and changes settings through HANDLER.instance(), the shared object that load and
     * save work on.
     */
    public static ConfigClassHandler<ClientConfig> HANDLER = ConfigClassHandler.createBuilder(ClientConfig.class)
            .id(Identifier.fromNamespaceAndPath("yo_relics", "client_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("yo_relics-client.json5"))
                    .setJson5(true)
                    .build())
            .build();

    @SerialEntry
    @AutoGen(category = "client")
    @TickBox
    public boolean cooldownBarsEnabled = true;

    @SerialEntry
    @AutoGen(category = "client")
    @TickBox
    public boolean timeLeftOnCooldownBars = true;
}
