/*
 * Drives the spell key end to end through the Game harness and checks each spellbook's effect on
 * the world. Each test starts at level 10 with a monster 2 blocks out on +z and one 8 blocks out
 * on -z. It wears a book and presses the key over game ticks. Then it reads health, effects, the
 * points left, and the sounds and particles the overworld recorded.
 */
package com.taldeto.yo_relics;

import static com.taldeto.yo_relics.common.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldeto.yo_relics.common.YoRelicsClient;
import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.init.EffectRegistry;
import com.taldeto.yo_relics.common.util.XpUtil;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpellsTest {
    private Game game;
    private Monster near;
    private Monster far;

    @BeforeEach
    void tenLevelsAndTwoMonsters() {
        // The cooldown timestamp is static and outlives a test, so it is pushed into the past
        // here; otherwise an earlier test's cast could block this test's first one.
        CooldownHandler.spellLastUse = -9999L;
        game = new Game();
        game.player.experienceLevel = 10;
        near = monsterAt(2);
        far = monsterAt(-8);
    }

    private Monster monsterAt(double z) {
        Monster monster = new Monster(game.server.overworld());
        monster.setPos(0, 0, z);
        game.server.overworld().addFreshEntity(monster);
        return monster;
    }

    private int xp() {
        // Level 10 with an empty bar totals 10·10 + 6·10 = 160 points, the base that the cost
        // assertions subtract from.
        return XpUtil.getTotalXp(game.player.experienceLevel, game.player.experienceProgress);
    }

    private void pressSpellKey(int ticksHeld) {
        YoRelicsClient.SPELL.setDown(true);
        game.tick(ticksHeld);
        // The key is up again before the trailing ticks, so the next call starts a fresh press
        // rather than continuing a held one.
        YoRelicsClient.SPELL.setDown(false);
        game.tick(2);
    }

    private void cast(Item spellbook) {
        game.wear(spellbook);
        pressSpellKey(1);
    }

    @Test
    void fireSpellBurnsAndHurtsThoseAroundForThreeExperience() {
        cast(FIRE_SPELLBOOK);
        // The spell's 5, then the first second of burning.
        assertEquals(14, near.getHealth());
        assertTrue(near.getRemainingFireTicks() > 70);
        assertEquals(20, far.getHealth());
        assertEquals(160 - 3, xp());
        assertTrue(game.server.overworld().playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.BLAZE_SHOOT));
        assertTrue(game.server.overworld().sentParticles.stream().anyMatch(p -> p.type() == ParticleTypes.FLAME));
        assertTrue(CooldownHandler.spellBarActive);
    }

    @Test
    void frostySpellHurtsAndFreezes() {
        cast(FROSTY_SPELLBOOK);
        assertEquals(14, near.getHealth());
        assertEquals(6, near.getEffect(EffectRegistry.FREEZE).getAmplifier());
        assertNull(far.getEffect(EffectRegistry.FREEZE));
        assertEquals(160 - 4, xp());
    }

    @Test
    void natureSpellPoisonsOnlyThoseAheadInTheBeam() {
        Monster ahead = monsterAt(6);
        // Behind at 3 blocks is nearer than ahead at 6, yet it is untouched: the beam picks its
        // targets by direction, not distance.
        Monster behind = monsterAt(-3);
        cast(NATURE_SPELLBOOK);
        assertEquals(11, ahead.getHealth());
        assertTrue(ahead.hasEffect(MobEffects.POISON));
        assertEquals(20, behind.getHealth());
        assertEquals(160 - 7, xp());
        assertTrue(game.server.overworld().sentParticles.stream().anyMatch(p -> p.type() == ParticleTypes.SPORE_BLOSSOM_AIR));
    }

    /** Casts with the spellbook and counts the ticks on which the overworld got particles. */
    private int ticksDrawn(Item spellbook) {
        // Reset for every book, so casting three in a row is not stopped by the previous book's
        // cooldown.
        CooldownHandler.spellLastUse = -9999L;
        game.wear(spellbook);
        YoRelicsClient.SPELL.setDown(true);
        int ticks = 0;
        for (int t = 0; t < 30; t++) {
            int before = game.server.overworld().sentParticles.size();
            game.tick(1);
            // The key is held only through the first tick; the repeated release afterwards changes
            // nothing, so each book casts once.
            YoRelicsClient.SPELL.setDown(false);
            // A tick counts once however many particles it sent, so the result is how many ticks
            // the drawing lasted.
            if (game.server.overworld().sentParticles.size() > before) ticks++;
        }
        game.trinkets().unequip(spellbook);
        return ticks;
    }

    @Test
    void eachSpellIsDrawnOnlyInTheCastersLevelOneStepATick() {
        // Fire and frost draw on 15 of the 30 ticks and nature on 16; the empty End list shows
        // nothing was sent to another level.
        assertEquals(List.of(15, 15, 16), Stream.of(FIRE_SPELLBOOK, FROSTY_SPELLBOOK, NATURE_SPELLBOOK).map(this::ticksDrawn).toList());
        assertTrue(game.server.end().sentParticles.isEmpty());
    }

    @Test
    void tooLittleExperienceShowsTheOverlayAndCastsNothing() {
        // Level 0 means 0 points, below the nature book's cost of 7.
        game.player.experienceLevel = 0;
        cast(NATURE_SPELLBOOK);
        assertEquals("Not enough experience", game.client.player.getOverlayMessage().getString());
        assertEquals(20, near.getHealth());
    }

    @Test
    void aHeldKeyCastsOnceAndAPressDuringTheCooldownNothing() {
        Monster ahead = monsterAt(6);
        game.wear(NATURE_SPELLBOOK);
        // Held for 300 ticks, the key casts once (20 to 11). The next press casts again (down to
        // 2), so the cooldown ended within those ticks, while the press right after falls inside
        // it.
        pressSpellKey(300);
        assertEquals(11, ahead.getHealth());
        pressSpellKey(1);
        assertEquals(2, ahead.getHealth());
        pressSpellKey(1);
        assertEquals(2, ahead.getHealth());
    }

    @Test
    void creativeAndAncientWisdomCastForFree() {
        Monster ahead = monsterAt(6);
        game.player.setGameMode(GameType.CREATIVE);
        game.player.experienceLevel = 0;
        cast(NATURE_SPELLBOOK);
        assertEquals(11, ahead.getHealth());
        assertEquals(0, xp());
        game.player.setGameMode(GameType.SURVIVAL);
        game.wear(ANCIENT_WISDOM);
        // The nature book is still worn, so this casts with book and relic together; the creative
        // cast's cooldown is cleared first.
        CooldownHandler.spellLastUse = -9999L;
        pressSpellKey(1);
        assertEquals(2, ahead.getHealth());
        assertEquals(0, xp());
        assertNull(game.client.player.getOverlayMessage());
    }
}
