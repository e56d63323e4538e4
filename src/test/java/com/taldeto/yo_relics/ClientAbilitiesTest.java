/*
 * Drives the client half of the mod through the Game harness by pressing the mod's key mappings,
 * fighting to fill the rage bar, and rendering the HUD to inspect cooldown bar blits and texts.
 * Static state in CooldownHandler and WidgetsHandler outlives each test, so the @BeforeEach method
 * resets it before building a new Game. The fight, press and played helpers turn ticks, key
 * presses and the client sound log into steps the tests assert on.
 */
package com.taldeto.yo_relics;

import static com.taldeto.yo_relics.common.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldeto.yo_relics.common.YoRelicsClient;
import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.client.RageHandler;
import com.taldeto.yo_relics.common.client.WidgetsHandler;
import com.taldeto.yo_relics.common.config.ClientConfig;
import com.taldeto.yo_relics.common.network.ClientSender;
import com.taldeto.yo_relics.common.sound.SoundRegistry;

import eu.pb4.trinkets.api.TrinketsApi;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientAbilitiesTest {
    private Game game;

    @BeforeEach
    void freshWorldAndBars() {
        // -9999 puts the last dash and spell uses far in the past, so no cooldown is running when
        // a test starts; one test later checks that spellLastUse still holds this value.
        CooldownHandler.dashLastUse = -9999L;
        CooldownHandler.dashLastCooldown = 0;
        CooldownHandler.spellLastUse = -9999L;
        // All three widgets start hidden, so a bar only shows once a test triggers it.
        WidgetsHandler.setActiveDashWidget(false);
        WidgetsHandler.setActiveSpellWidget(false);
        WidgetsHandler.setActiveVoidWidget(false);
        game = new Game();
    }

    private long played(net.minecraft.sounds.SoundEvent sound) {
        // Counts entries of the client sound manager's played list whose sound is this exact
        // event, compared by identity.
        List<SimpleSoundInstance> sounds = game.client.getSoundManager().played;
        return sounds.stream().filter(s -> s.sound() == sound).count();
    }

    /** Fights a client-side monster: a hit every 200 ticks and a hurt every 600, for the given ticks. */
    private void fight(int ticks) {
        // The monster is only constructed in the client level, not added to it, and serves as the
        // attack target.
        Monster monster = new Monster(game.client.level);
        // With 1300 ticks, hits land at t = 0, 200, …, 1200 (seven hits) and hurts at 0, 600 and
        // 1200 (three hurts).
        for (int t = 0; t < ticks; t++) {
            if (t % 200 == 0) game.client.player.attack(monster);
            // The hurt goes to the server-side player as 0.5 generic damage, small enough that the
            // long fight never kills the player.
            if (t % 600 == 0) game.player.hurtServer(game.player.level(), game.player.damageSources().source(DamageTypes.GENERIC), 0.5f);
            game.tick(1);
        }
    }

    private void press(net.minecraft.client.KeyMapping key) {
        // The key is down for exactly one tick, so it reads as one press; then two ticks run with
        // it released before the caller checks the outcome.
        key.setDown(true);
        game.tick(1);
        key.setDown(false);
        game.tick(2);
    }

    @Test
    void rageFillsInCombatAndTheKeyGivesTheServerItsBonusesUntilTheRingsCountdownEnds() {
        // A rage request sent before the ring is worn must give no armor bonus.
        ClientSender.rageUsed(266);
        game.tick(1);
        assertEquals(0, game.value(Attributes.ARMOR), 1e-6);
        game.wear(CRIMSON_COVENANT_RING);
        // 1300 ticks of fighting must fill the bar to exactly 1 and play the filled sound once.
        fight(1300);
        assertEquals(1f, RageHandler.rageBarFillAmount);
        assertEquals(1, played(SoundRegistry.RAGE_FILLED));
        // Using the full bar must set armor 4, attack damage 1.5 and movement speed 0.12 on the
        // server player.
        press(YoRelicsClient.USE_RAGE);
        assertEquals(1, played(SoundRegistry.RAGE_USED));
        assertEquals(4, game.value(Attributes.ARMOR), 1e-6);
        assertEquals(1.5, game.value(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(0.12, game.value(Attributes.MOVEMENT_SPEED), 1e-6);
        // After the 266 ticks asked for, the armor bonus is gone again.
        game.tick(266);
        assertEquals(0, game.value(Attributes.ARMOR), 1e-6);
        // No more than a full bar's 266 ticks, whatever the client asks.
        ClientSender.rageUsed(100000);
        game.tick(268);
        assertEquals(0, game.value(Attributes.ARMOR), 1e-6);
        // Disconnecting clears the client's rage points and active flag.
        game.client.disconnect();
        assertEquals(0f, RageHandler.ragePoints);
        assertFalse(RageHandler.rageActive);
    }

    @Test
    void noRageOutOfHardMode() {
        // Without the crimson ring, 400 ticks of fighting (hits at 0 and 200, a hurt at 0) must
        // leave no rage points.
        fight(400);
        assertEquals(0f, RageHandler.ragePoints);
        assertFalse(RageHandler.rageActive);
    }

    @Test
    void dashPushesAlongTheLookOncePerCooldown() {
        game.wear(DISTORTED_SHIELD);
        // Yaw -90 faces the +x axis, so the dash must carry x past 1 while z stays 0.
        game.player.setYRot(-90);
        press(YoRelicsClient.DASH);
        assertTrue(game.player.getX() > 1.0, "x " + game.player.getX());
        assertEquals(0, game.player.getZ(), 1e-6);
        assertTrue(CooldownHandler.dashBarActive);
        // The dash costs 0.66 exhaustion; a second press 20 ticks later falls inside the cooldown,
        // so x and exhaustion must not change.
        assertEquals(0.66f, game.player.getExhaustion(), 1e-6);
        assertTrue(game.player.level().playedSounds.stream().anyMatch(s -> s.sound() == SoundRegistry.DASH));
        game.tick(20);
        double x = game.player.getX();
        press(YoRelicsClient.DASH);
        assertEquals(x, game.player.getX(), 1e-6);
        assertEquals(0.66f, game.player.getExhaustion(), 1e-6);
    }

    @Test
    void theKeysWorkOnlyTheLocalPlayersRelicsNotThoseOfOthersInSight() {
        // Two monsters in the client level wear the dash, spell and aegis relics; pressing the
        // keys must move neither of them, start no dash bar and leave the spell's last use at the
        // reset -9999.
        Monster shielded = new Monster(game.client.level);
        Monster aegis = new Monster(game.client.level);
        game.client.level.addFreshEntity(shielded);
        game.client.level.addFreshEntity(aegis);
        TrinketsApi.getAttachment(shielded).equip(new ItemStack(DISTORTED_SHIELD));
        TrinketsApi.getAttachment(shielded).equip(new ItemStack(FIRE_SPELLBOOK));
        TrinketsApi.getAttachment(aegis).equip(new ItemStack(CELESTIAL_AEGIS));
        press(YoRelicsClient.DASH);
        press(YoRelicsClient.SPELL);
        assertEquals(List.of(0.0, 0.0), List.of(shielded.getX(), aegis.getX()));
        assertFalse(CooldownHandler.dashBarActive);
        assertEquals(-9999L, CooldownHandler.spellLastUse);
    }

    private static GuiGraphicsExtractor.Blit blit(GuiGraphicsExtractor graphics, String texture) {
        // Finds the first blit of the named texture under textures/gui/bars, throwing if the frame
        // drew none.
        return graphics.blits.stream().filter(b -> b.texture().equals(Identifier.fromNamespaceAndPath("yo_relics", "textures/gui/bars/" + texture + ".png"))).findFirst().orElseThrow();
    }

    @Test
    void barsStandBottomRightInTheOrderTheyStarted() {
        game.wear(DISTORTED_SHIELD);
        game.wear(FIRE_SPELLBOOK);
        // The player gets experience level 10 before the spell key is pressed, so the spell has
        // experience to spend.
        game.player.experienceLevel = 10;
        press(YoRelicsClient.DASH);
        press(YoRelicsClient.SPELL);
        game.tick(20);
        GuiGraphicsExtractor frame = game.client.renderHud();
        assertTrue(frame.missingTextures.isEmpty());
        // The dash bar, started first, stands rightmost, with its 16×64 background at (401, 166).
        assertEquals(new GuiGraphicsExtractor.Blit(Identifier.fromNamespaceAndPath("yo_relics", "textures/gui/bars/dash_cooldown_bg.png"), 401, 166, 0, 0, 16, 64, 16, 64),
                blit(frame, "dash_cooldown_bg"));
        // 25 of the dash's 100 ticks are gone: the fill loses its top quarter, 14 of 56 rows.
        GuiGraphicsExtractor.Blit fill = blit(frame, "dash_cooldown_fill");
        // The fill sits 4 pixels inside the background and 14 rows lower: x 405 = 401 + 4, y 184 =
        // 166 + 4 + 14, drawn from v 14 with the remaining 42 rows.
        assertEquals(List.of(405, 184, 14f, 42), List.of(fill.x(), fill.y(), fill.v(), fill.height()));
        // The spell bar, started second, sits 26 pixels further left, at 375.
        assertEquals(375, blit(frame, "spell_cooldown_bg").x());
        // The time left, 75 ticks or 3.75 s, is printed as 3.7 at x 409, the middle of the 16-wide
        // bar (401 + 8).
        assertTrue(frame.texts.stream().anyMatch(t -> t.text().equals("3.7") && t.x() == 409));

        // With subtitles shown, the bars move 144 pixels left.
        game.client.options.showSubtitles().set(true);
        assertEquals(401 - 144, blit(game.client.renderHud(), "dash_cooldown_bg").x());
        game.client.options.showSubtitles().set(false);
        // Turning timeLeftOnCooldownBars off removes all texts, and turning cooldownBarsEnabled
        // off removes all blits; both go back to true at the end because later tests share the
        // same config instance.
        ClientConfig.HANDLER.instance().timeLeftOnCooldownBars = false;
        assertTrue(game.client.renderHud().texts.isEmpty());
        ClientConfig.HANDLER.instance().cooldownBarsEnabled = false;
        assertTrue(game.client.renderHud().blits.isEmpty());
        ClientConfig.HANDLER.instance().cooldownBarsEnabled = true;
        ClientConfig.HANDLER.instance().timeLeftOnCooldownBars = true;
    }
}
