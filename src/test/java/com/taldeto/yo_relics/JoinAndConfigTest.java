package com.taldeto.yo_relics;

import static com.taldeto.yo_relics.common.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.client.RageHandler;
import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.util.PlayerCustomData;
import com.terraformersmc.modmenu.ModMenu;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.gui.YACLScreen;

import eu.pb4.trinkets.api.TrinketsApi;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class JoinAndConfigTest {
    /**
     * The common config file that the tests read, edit and delete.
     */
    private final Path commonFile = FabricLoader.getInstance().getConfigDir().resolve("yo_relics-common.json5");

    @AfterEach
    void defaultsBack() throws Exception {
        // Deleting the file, copying a default-built CommonConfig into the live instance and
        // saving writes the defaults back; a new Game then joins with them.
        Files.deleteIfExists(commonFile);
        CommonConfig.copyConfig(new CommonConfig(), CommonConfig.HANDLER.instance());
        CommonConfig.HANDLER.save();
        new Game();
    }

    private static String xpCostLine() {
        // Index 2 of the fire spellbook tooltip is its cost line, such as Costs 3 experience.
        return new ItemStack(FIRE_SPELLBOOK).getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL).get(2).getString();
    }

    @Test
    void aJoinGivesTheRingOnceAndSendsTheServersConfigToTheClient() throws Exception {
        // The mod must be started so the common file exists before it is read and edited.
        Game.start();
        // The plain text replace changes the fire spell cost on disk from 3 to 5; the join must
        // then carry 5 through to the client's tooltip.
        Files.writeString(commonFile, Files.readString(commonFile).replace("\"fireSpellXpCost\": 3", "\"fireSpellXpCost\": 5"));
        Connection.LOG.clear();
        Game game = new Game();
        assertTrue(Connection.LOG.stream().anyMatch(p -> p.startsWith("S2C yo_relics:send_common_config")), Connection.LOG.toString());
        // The join also sends the hard mode packet with a one-byte body and gives exactly one
        // crimson ring.
        assertTrue(Connection.LOG.contains("S2C yo_relics:hard_mode_player (1 bytes)"));
        assertEquals("Costs 5 experience", xpCostLine());
        assertEquals(1, game.player.getInventory().countItem(CRIMSON_COVENANT_RING));

        ((PlayerCustomData) game.player).setVoidAmuletLastUse(game.server.overworld().getGameTime());
        // The server records a void amulet use now while the client's copy is reset, so only a
        // sync on rejoin can make them equal.
        CooldownHandler.voidAmuletLastUse = -9999L;
        game.client.disconnect();
        ServerPlayer again = game.client.joinSingleplayer(game.server, "Tester");
        game.tick(1);
        // Rejoining gives no second ring, and the client receives the server's last void amulet
        // use with its bar active.
        assertEquals(0, again.getInventory().countItem(CRIMSON_COVENANT_RING));
        assertEquals(((PlayerCustomData) again).getVoidAmuletLastUse(), CooldownHandler.voidAmuletLastUse);
        assertTrue(CooldownHandler.voidBarActive);
    }

    @Test
    void aRejoiningPlayerStillWearsTheRingAndKeepsHisMaxHealthLoss() {
        Game game = new Game();
        game.wear(CRIMSON_COVENANT_RING);
        game.wear(VOID_AMULET);
        // Dropping into the End's void with the amulet costs 1 max health, 20 to 19, and that loss
        // must survive the rejoin along with the worn ring and the rage flag.
        game.player.teleportTo(game.server.end(), 0, -10, 0);
        game.tick(1);
        game.client.disconnect();
        assertFalse(RageHandler.rageActive);
        ServerPlayer again = game.client.joinSingleplayer(game.server, "Tester");
        game.tick(1);
        assertTrue(TrinketsApi.getAttachment(again).isEquipped(CRIMSON_COVENANT_RING));
        assertEquals(19, again.getMaxHealth());
        assertTrue(RageHandler.rageActive);
    }

    @Test
    void modMenuScreenSavesBothFilesAndUpdatesTheSpellbooks() throws Exception {
        Game game = new Game();
        game.wear(FIRE_SPELLBOOK);
        YACLScreen screen = (YACLScreen) ModMenu.getConfigScreen("yo_relics", null);
        // The screen has exactly two categories, Common and Client, in that order.
        assertEquals(java.util.List.of("Common", "Client"), screen.config.categories().stream().map(ConfigCategory::name).map(c -> c.getString()).toList());
        // The slider's steps reach the default of -0.07.
        double step = screen.option("ancientWisdomSpellCooldown").step();
        assertEquals(-0.07, Math.round(-0.07 / step) * step, 1e-6);
        // One common and one client option change; saving must send the common config, write both
        // JSON5 files and raise spell damage to 8 with the fire spellbook worn.
        screen.option("fireSpellDamage").requestSet(8);
        screen.option("cooldownBarsEnabled").requestSet(false);
        Connection.LOG.clear();
        screen.saveChanges();
        game.tick(1);
        assertTrue(Connection.LOG.stream().anyMatch(p -> p.startsWith("S2C yo_relics:send_common_config")));
        assertTrue(Files.readString(commonFile).contains("\"fireSpellDamage\": 8"));
        assertTrue(Files.readString(commonFile.resolveSibling("yo_relics-client.json5")).contains("\"cooldownBarsEnabled\": false"));
        assertEquals(8, game.value(AttributeRegistry.SPELL_DAMAGE), 1e-6);
        // The client option is set back and saved so that later tests see the bars again.
        screen.option("cooldownBarsEnabled").requestSet(true);
        screen.saveChanges();
    }

    @Test
    void aMissingConfigFileIsWrittenWithDefaults() throws Exception {
        Game.start();
        Files.delete(commonFile);
        // Loading with no file on disk writes one with defaults, voidAmuletHealthReduction of -1
        // among them.
        CommonConfig.HANDLER.load();
        assertTrue(Files.readString(commonFile).contains("\"voidAmuletHealthReduction\": -1"));
    }
}
