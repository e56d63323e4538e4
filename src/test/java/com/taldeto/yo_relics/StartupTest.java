/*
 * Starts the game once through the mod's entrypoints and checks what startup leaves behind. Both
 * config files must be written with a default value, and items, the freezing effect, the
 * spell_cooldown attribute and sounds must be registered under yo_relics in the right counts. The
 * mage hat must be built as a GeckoLib item, and the three ability key mappings added to the
 * options.
 */
package com.taldeto.yo_relics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldeto.yo_relics.common.YoRelicsClient;
import com.taldeto.yo_relics.common.item.armor.MageHatGeckolib;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class StartupTest {
    @Test
    void entrypointsRegisterEverythingAndWriteTheConfigFiles() throws Exception {
        Game.start();
        Path configDir = FabricLoader.getInstance().getConfigDir();
        // The text match relies on the serializer's pretty printing, which writes a space after
        // each colon; the 5 matches what the fire spell deals in the spell tests.
        assertTrue(Files.readString(configDir.resolve("yo_relics-common.json5")).contains("\"fireSpellDamage\": 5"));
        assertTrue(Files.readString(configDir.resolve("yo_relics-client.json5")).contains("\"cooldownBarsEnabled\": true"));
        assertEquals(24, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals("yo_relics")).count());
        assertInstanceOf(MageHatGeckolib.class, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("yo_relics", "mage_hat")));
        assertTrue(BuiltInRegistries.MOB_EFFECT.get(Identifier.fromNamespaceAndPath("yo_relics", "freezing")) != null);
        assertTrue(BuiltInRegistries.ATTRIBUTE.get(Identifier.fromNamespaceAndPath("yo_relics", "spell_cooldown")) != null);
        assertEquals(4, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.namespace().equals("yo_relics")).count());
        assertTrue(Minecraft.getInstance().options.keyMappings.containsAll(java.util.List.of(YoRelicsClient.DASH, YoRelicsClient.USE_RAGE, YoRelicsClient.SPELL)));
        assertEquals(Identifier.fromNamespaceAndPath("yo_relics", "abilities"), YoRelicsClient.SPELL.getCategory().id());
        // "Not Bound" is the text of a key mapping with no key, so dash starts unbound.
        assertEquals("Not Bound", YoRelicsClient.DASH.getTranslatedKeyMessage().getString());
    }
}
