/*
 * Checks the relics as worn items: the attribute each one sets while equipped and restores when
 * removed, the crimson ring's extra amulet slot and hard mode bonuses, one copy per relic and the
 * ring's survival through death, and tooltip text. It also covers the per-tick effects of the
 * vial, frosty shield and sun amulet, the void amulet in the End, and the mage hat's stats and
 * renderer. Each test builds its own Game.
 */
package com.taldeto.yo_relics;

import static com.taldeto.yo_relics.common.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.geckolib.animatable.client.GeoRenderProvider;
import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.init.AttributeRegistry;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.puffish.attributesmod.api.PuffishAttributes;

import org.junit.jupiter.api.Test;

class RelicsTest {
    /**
     * One expected attribute total, not a difference, while the relic is worn; a relic with
     * several attributes has several entries.
     */
    record Stat(Item relic, Holder<Attribute> attribute, double worn) {
    }

    @Test
    void wornRelicsChangeStatsUntilTakenOff() {
        Game game = new Game();
        // Totals include the player's base values; for example, the emerald ring's max health of
        // 22 is measured against a base of 20.
        List<Stat> stats = List.of(new Stat(NETHERITE_RING, Attributes.ARMOR, 3), new Stat(EMERALD_RING, Attributes.MAX_HEALTH, 22),
                new Stat(DIAMOND_RING, Attributes.ATTACK_DAMAGE, 2), new Stat(AMETHYST_RING, Attributes.OXYGEN_BONUS, 0.6),
                new Stat(QUARTZ_RING, Attributes.BLOCK_BREAK_SPEED, 1.15), new Stat(GOLDEN_AGLET, Attributes.MOVEMENT_SPEED, 0.105),
                new Stat(AMETHYST_AGLET, Attributes.SAFE_FALL_DISTANCE, 5), new Stat(HUNTER_BELT, Attributes.ARMOR, 1),
                new Stat(REINFORCED_HUNTER_BELT, Attributes.ARMOR, 2), new Stat(NETHERITE_SHIELD, Attributes.ARMOR, 4),
                new Stat(NETHERITE_SHIELD, Attributes.KNOCKBACK_RESISTANCE, 1), new Stat(FROSTY_SHIELD, Attributes.ARMOR, 7),
                new Stat(FROSTY_SHIELD, Attributes.KNOCKBACK_RESISTANCE, 0.2), new Stat(FROSTY_SHIELD, Attributes.MOVEMENT_SPEED, 0.085),
                new Stat(DISTORTED_SHIELD, Attributes.ARMOR, 2), new Stat(CELESTIAL_AEGIS, Attributes.KNOCKBACK_RESISTANCE, 1),
                new Stat(CELESTIAL_AEGIS, Attributes.ARMOR, 8), new Stat(CELESTIAL_AEGIS, Attributes.MAX_HEALTH, 24),
                new Stat(FIRE_SPELLBOOK, AttributeRegistry.SPELL_DAMAGE, 5), new Stat(FIRE_SPELLBOOK, AttributeRegistry.SPELL_COOLDOWN, 8),
                new Stat(FROSTY_SPELLBOOK, AttributeRegistry.SPELL_DAMAGE, 6), new Stat(FROSTY_SPELLBOOK, AttributeRegistry.SPELL_COOLDOWN, 10),
                new Stat(NATURE_SPELLBOOK, AttributeRegistry.SPELL_DAMAGE, 9), new Stat(NATURE_SPELLBOOK, AttributeRegistry.SPELL_COOLDOWN, 11),
                new Stat(FALLEN_ARCHER_QUIVER, PuffishAttributes.RANGED_DAMAGE, 1.1));
        for (Stat stat : stats) {
            // Each relic is worn alone: the value before is read, equip must succeed, and after
            // one tick the worn total must hold; unequip must then succeed and bring back the
            // value before.
            double before = game.value(stat.attribute());
            assertTrue(game.wear(stat.relic()), stat.relic().getDescriptionId());
            game.tick(1);
            assertEquals(stat.worn(), game.value(stat.attribute()), 1e-6, stat.relic().getDescriptionId());
            assertTrue(game.trinkets().unequip(stat.relic()));
            assertEquals(before, game.value(stat.attribute()), 1e-6);
        }
        // The reinforced hunter belt, worn last, gives two amulet slots.
        game.wear(REINFORCED_HUNTER_BELT);
        assertEquals(2, game.trinkets().slotCount("other/amulet"));
    }

    @Test
    void crimsonRingAddsAnAmuletSlotAndWakesTheHardModeBonuses() {
        Game game = new Game();
        game.wear(FIRE_SPELLBOOK);
        game.wear(SUN_AMULET);
        game.wear(ANCIENT_WISDOM);
        game.wear(FALLEN_ARCHER_QUIVER);
        game.tick(1);
        // With the spellbook, sun amulet, ancient wisdom and quiver worn, spell damage is 5 and
        // cooldown is 8 before the ring.
        assertEquals(5, game.value(AttributeRegistry.SPELL_DAMAGE), 1e-6);
        assertEquals(8, game.value(AttributeRegistry.SPELL_COOLDOWN), 1e-6);
        assertEquals(1, game.trinkets().slotCount("other/amulet"));
        // Adding the ring gives a second amulet slot and raises the worn relics' figures: spell
        // damage 5 × 1.05 = 5.25, cooldown 8 × (1 − 0.07) = 7.44, matching the ancient wisdom
        // default on the config screen, ranged damage 1.15 against the quiver's 1.1 alone, and
        // stealth 1.2.
        game.wear(CRIMSON_COVENANT_RING);
        game.tick(1);
        assertEquals(2, game.trinkets().slotCount("other/amulet"));
        assertEquals(5.25, game.value(AttributeRegistry.SPELL_DAMAGE), 1e-6);
        assertEquals(7.44, game.value(AttributeRegistry.SPELL_COOLDOWN), 1e-6);
        assertEquals(1.15, game.value(PuffishAttributes.RANGED_DAMAGE), 1e-6);
        assertEquals(1.2, game.value(PuffishAttributes.STEALTH), 1e-6);
    }

    @Test
    void oneCopyEachAndTheRingOnlyComesOffInCreativeAndOutlivesDeath() {
        Game game = new Game();
        assertTrue(game.wear(NETHERITE_RING));
        // A second copy of the same relic can't be equipped, so one stays; equipping plays the
        // iron armor sound.
        assertFalse(game.wear(NETHERITE_RING));
        assertEquals(1, game.trinkets().equipped(NETHERITE_RING, false).size());
        assertTrue(game.player.level().playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.ARMOR_EQUIP_IRON.value()));
        game.wear(CRIMSON_COVENANT_RING);
        game.wear(EMERALD_RING);
        // Outside creative mode the ring refuses to come off.
        assertFalse(game.trinkets().unequip(CRIMSON_COVENANT_RING));
        // After death and one tick, the ring is still worn while the netherite ring is not.
        game.player.hurtServer(game.player.level(), game.player.damageSources().source(DamageTypes.GENERIC), 100);
        game.tick(1);
        assertTrue(game.trinkets().isEquipped(CRIMSON_COVENANT_RING));
        assertFalse(game.trinkets().isEquipped(NETHERITE_RING));
        // In creative mode the ring can be taken off.
        game.player.setGameMode(GameType.CREATIVE);
        assertTrue(game.trinkets().unequip(CRIMSON_COVENANT_RING));
    }

    private static List<String> tooltip(Item item) {
        // Renders every tooltip line of a fresh stack as a plain string.
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsShowConfigFiguresKeysAndShiftDetails() {
        Game.start();
        // Not Bound stands where the key name goes, since the mod's keys have no binding here; 5 s
        // is the dash cooldown, and the cost line shows the default of 3.
        assertEquals(List.of("Fire Spellbook", "Press Not Bound to burn everything around you", "Costs 3 experience", ""), tooltip(FIRE_SPELLBOOK));
        assertEquals("Press Not Bound to dash; 5 s cooldown", tooltip(DISTORTED_SHIELD).get(1));
        assertEquals("Hold Left Shift to sink", tooltip(WATER_WALKING_BOOTS).get(2));
        // Without shift held the ring shows a hint line; with shift held, the details of 40% more
        // damage and 1 max health per death appear.
        assertEquals("Hold Shift for details", tooltip(CRIMSON_COVENANT_RING).get(3));
        Minecraft.getInstance().setShiftDown(true);
        assertTrue(tooltip(CRIMSON_COVENANT_RING).containsAll(List.of("You take 40% more damage", "Each death lowers max health by 1")));
        Minecraft.getInstance().setShiftDown(false);
        // With puffish_attributes present the quiver shows two lines; marked absent, it shows a
        // third line asking for the mod, and the flag is put back for later tests.
        assertEquals(2, tooltip(FALLEN_ARCHER_QUIVER).size());
        FabricLoader.getInstance().setModPresent("puffish_attributes", false);
        assertEquals("Install Puffish's attributes mod for its ranged damage bonus", tooltip(FALLEN_ARCHER_QUIVER).get(2));
        FabricLoader.getInstance().setModPresent("puffish_attributes", true);
    }

    @Test
    void wornRelicsWorkEachServerTick() {
        Game game = new Game();
        // One tick must clear the poison with the vial and the frozen ticks with the frosty
        // shield.
        game.wear(WITCH_VIAL);
        game.player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0, false, true));
        game.wear(FROSTY_SHIELD);
        game.player.setTicksFrozen(100);
        game.tick(1);
        assertFalse(game.player.hasEffect(MobEffects.POISON));
        assertEquals(0, game.player.getTicksFrozen());

        // A separate Game checks the sun amulet: 100 ticks heal 10 to 11 in clear weather, and
        // another 100 ticks in rain heal nothing.
        Game sunny = new Game();
        sunny.wear(SUN_AMULET);
        sunny.player.setHealth(10);
        sunny.tick(100);
        assertEquals(11, sunny.player.getHealth());
        sunny.server.overworld().setRaining(true);
        sunny.tick(100);
        assertEquals(11, sunny.player.getHealth());
    }

    @Test
    void voidAmuletLiftsTheWearerOutOfTheEndsVoidButNotAtTwoMaxHealth() {
        Game game = new Game();
        game.wear(VOID_AMULET);
        // Below the End's floor at y -10, one tick costs 1 max health, gives levitation of
        // amplifier 3 and slow falling, and shows the void bar; 20 ticks later max health is still
        // 19, so the cost is not paid every tick.
        game.player.teleportTo(game.server.end(), 0, -10, 0);
        game.tick(1);
        assertEquals(19, game.player.getMaxHealth());
        assertEquals(3, game.player.getEffect(MobEffects.LEVITATION).getAmplifier());
        assertTrue(game.player.hasEffect(MobEffects.SLOW_FALLING));
        assertTrue(CooldownHandler.voidBarActive);
        game.tick(20);
        assertEquals(19, game.player.getMaxHealth());

        Game weak = new Game();
        // At a base max health of 2, the amulet gives no levitation.
        weak.player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2);
        weak.wear(VOID_AMULET);
        weak.player.teleportTo(weak.server.end(), 0, -10, 0);
        weak.tick(1);
        assertFalse(weak.player.hasEffect(MobEffects.LEVITATION));
    }

    @Test
    void mageHatGivesItsStatsOnTheHeadAndOneRenderer() {
        Game game = new Game();
        game.wear(FIRE_SPELLBOOK);
        ItemStack hat = new ItemStack(MAGE_HAT);
        // The hat in the head slot alone gives 2 armor and, with the fire spellbook, spell damage
        // 5 × 1.15 = 5.75 and cooldown 8 × 0.9 = 7.2.
        game.player.setItemSlot(EquipmentSlot.HEAD, hat);
        assertEquals(2, game.value(Attributes.ARMOR), 1e-6);
        assertEquals(5.75, game.value(AttributeRegistry.SPELL_DAMAGE), 1e-6);
        assertEquals(7.2, game.value(AttributeRegistry.SPELL_COOLDOWN), 1e-6);
        // Two different hat stacks must get the same renderer instance.
        var renderer = GeoRenderProvider.of(hat).getGeoArmorRenderer(hat, EquipmentSlot.HEAD);
        assertNotNull(renderer);
        assertSame(renderer, GeoRenderProvider.of(hat).getGeoArmorRenderer(new ItemStack(MAGE_HAT), EquipmentSlot.HEAD));
    }
}
