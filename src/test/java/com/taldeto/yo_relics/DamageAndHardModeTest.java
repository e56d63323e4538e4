/*
 * Checks the server-side combat effects of the relics: which damage types each shield cancels,
 * on-hit poison and freeze, how the freeze effect ticks, the crimson ring's hard mode and max
 * health penalty, ending a rage by taking the ring off, the quiver's arrow saving, and saving and
 * loading the mod's per-player data. Each test makes its own Game, and the hurt helper measures
 * damage as health lost.
 */
package com.taldeto.yo_relics;

import static com.taldeto.yo_relics.common.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldeto.yo_relics.common.client.RageHandler;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.init.EffectRegistry;
import com.taldeto.yo_relics.common.server.RageServerHandler;
import com.taldeto.yo_relics.common.sound.SoundRegistry;
import com.taldeto.yo_relics.common.util.PlayerCustomData;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.Test;

class DamageAndHardModeTest {
    /**
     * Returns health before minus health after one hurtServer call, so a cancelled hit gives 0 and
     * a hit scaled by hard mode shows the scaled loss.
     */
    private static float hurt(LivingEntity entity, ResourceKey<DamageType> type, float amount) {
        float before = entity.getHealth();
        entity.hurtServer((ServerLevel) entity.level(), entity.damageSources().source(type), amount);
        return before - entity.getHealth();
    }

    @Test
    void fireAndFreezeDamageIsCancelledOnlyByTheRightRelic() {
        Game game = new Game();
        // Without a relic, one point of fire damage costs one health.
        assertEquals(1, hurt(game.player, DamageTypes.ON_FIRE, 1));
        game.wear(NETHERITE_SHIELD);
        // The player burns for 60 ticks before the shielded hit, and that hit must also put the
        // fire out.
        game.player.setRemainingFireTicks(60);
        assertEquals(0, hurt(game.player, DamageTypes.ON_FIRE, 1));
        assertEquals(0, game.player.getRemainingFireTicks());
        assertEquals(0, hurt(game.player, DamageTypes.IN_FIRE, 1));
        assertEquals(0, hurt(game.player, DamageTypes.HOT_FLOOR, 1));
        // The netherite shield does not cover freeze; the frosty shield covers freeze but not
        // fire.
        assertEquals(1, hurt(game.player, DamageTypes.FREEZE, 1));
        // The netherite shield comes off first, so only the frosty shield is worn for the next
        // checks.
        game.trinkets().unequip(NETHERITE_SHIELD);
        game.wear(FROSTY_SHIELD);
        assertEquals(0, hurt(game.player, DamageTypes.FREEZE, 1));
        assertEquals(1, hurt(game.player, DamageTypes.IN_FIRE, 1));
    }

    @Test
    void aPlayersHitsPoisonAndFreezeWithTheVialAndShieldButAMonstersDoNot() {
        Game game = new Game();
        Monster monster = new Monster(game.server.overworld());
        game.server.overworld().addFreshEntity(monster);
        // A bare hit with no relics takes the monster to 19 health and poisons nothing.
        game.player.attack(monster);
        assertEquals(19, monster.getHealth());
        assertFalse(monster.hasEffect(MobEffects.POISON));
        game.wear(WITCH_VIAL);
        game.wear(FROSTY_SHIELD);
        // With the vial and the frosty shield worn, a player hit gives poison for 121 ticks and
        // the mod's freeze effect for 200.
        game.player.attack(monster);
        assertEquals(121, monster.getEffect(MobEffects.POISON).getDuration());
        assertEquals(200, monster.getEffect(EffectRegistry.FREEZE).getDuration());
        Monster other = new Monster(game.server.overworld());
        // Mob-attack damage credited to the player but dealt straight through hurtServer, not
        // through attack, adds no poison.
        other.hurtServer(game.server.overworld(), game.player.damageSources().source(DamageTypes.MOB_ATTACK, game.player), 1);
        assertFalse(other.hasEffect(MobEffects.POISON));
    }

    @Test
    void freezingRaisesFrozenTicksUntilFireEndsIt() {
        Game game = new Game();
        Monster monster = new Monster(game.server.overworld());
        game.server.overworld().addFreshEntity(monster);
        // Freeze of amplifier 2 for 200 ticks: one tick later the monster has 3 frozen ticks, and
        // 60 ticks after that it has 141.
        monster.addEffect(new MobEffectInstance(EffectRegistry.FREEZE, 200, 2, false, true));
        game.tick(1);
        assertEquals(3, monster.getTicksFrozen());
        game.tick(60);
        assertEquals(141, monster.getTicksFrozen());
        // 40 ticks of fire end it within one tick: frozen ticks and fire ticks drop to 0 and the
        // freeze effect is removed.
        monster.setRemainingFireTicks(40);
        game.tick(1);
        assertEquals(0, monster.getTicksFrozen());
        assertEquals(0, monster.getRemainingFireTicks());
        assertFalse(monster.hasEffect(EffectRegistry.FREEZE));
    }

    @Test
    void crimsonRingTurnsHardModeOnHurtsMoreAndCostsMaxHealthPerDeath() {
        Game game = new Game();
        game.wear(CRIMSON_COVENANT_RING);
        game.tick(1);
        // Wearing the ring for one tick tells the client hard mode is on and plays the ring's
        // equip sound there.
        assertTrue(RageHandler.rageActive);
        assertTrue(game.client.getSoundManager().played.stream().anyMatch(s -> s.sound() == SoundRegistry.CRIMSON_COVENANT_RING_EQUIPPED));
        // Hard mode adds 40% to damage taken, so 10 becomes 14.
        assertEquals(14, hurt(game.player, DamageTypes.GENERIC, 10), 1e-4);

        // 100 damage kills the player; after a tick, the respawned player is the first one in the
        // player list.
        hurt(game.player, DamageTypes.GENERIC, 100);
        game.tick(1);
        ServerPlayer respawned = game.server.getPlayerList().getPlayers().getFirst();
        // One death lowers max health from 20 to 19, and the ring-received flag carries over to
        // the respawned player.
        assertEquals(19, respawned.getMaxHealth());
        assertTrue(((PlayerCustomData) respawned).isCrimsonCovenantRingWasReceived());
        Identifier penalty = Identifier.fromNamespaceAndPath("yo_relics", "max_health_after_die_decrease");
        // Setting the penalty modifier to -14 leaves max health at 6; a further death keeps it at
        // 6 rather than 5.
        respawned.getAttribute(Attributes.MAX_HEALTH).addOrReplacePermanentModifier(new AttributeModifier(penalty, -14, AttributeModifier.Operation.ADD_VALUE));
        hurt(respawned, DamageTypes.GENERIC, 100);
        game.tick(1);
        assertEquals(6, game.server.getPlayerList().getPlayers().getFirst().getMaxHealth());
    }

    @Test
    void takingTheRingOffStopsARunningRage() {
        Game game = new Game();
        game.wear(CRIMSON_COVENANT_RING);
        // ragesLeft gets 100 for this player before activateRageForPlayer is called, and the rage
        // gives 4 armor.
        RageServerHandler.ragesLeft.put(game.player.getUUID(), 100);
        RageServerHandler.activateRageForPlayer(game.player);
        assertEquals(4, game.value(Attributes.ARMOR), 1e-6);
        // The ring only comes off in creative mode, so the game mode changes first.
        game.player.setGameMode(GameType.CREATIVE);
        game.trinkets().unequip(CRIMSON_COVENANT_RING);
        // One tick after removal, the armor bonus is gone, the player's ragesLeft entry is removed
        // and the client's rage flag is off.
        game.tick(1);
        assertEquals(0, game.value(Attributes.ARMOR), 1e-6);
        assertFalse(RageServerHandler.ragesLeft.containsKey(game.player.getUUID()));
        assertFalse(RageHandler.rageActive);
    }

    private static int arrowsSaved(Game game, Item weapon) {
        // Seeding the player's random with 7 makes the count repeat from run to run.
        game.player.getRandom().setSeed(7);
        // One stack of 1000 arrows feeds 1000 shots; once the stack leaves the inventory, its
        // count is the number of arrows never used.
        ItemStack arrows = new ItemStack(Items.ARROW, 1000);
        game.player.getInventory().add(arrows);
        for (int i = 0; i < 1000; i++) ((ProjectileWeaponItem) weapon).shoot(new ItemStack(weapon), game.player);
        game.player.getInventory().removeItem(arrows);
        return arrows.getCount();
    }

    @Test
    void quiverSavesABowsArrowThreeTimesInTen() {
        Game game = new Game();
        assertEquals(0, arrowsSaved(game, Items.BOW));
        game.wear(FALLEN_ARCHER_QUIVER);
        int saved = arrowsSaved(game, Items.BOW);
        // Three in ten of 1000 shots is 300, and the test allows anything between 250 and 350; a
        // crossbow saves none.
        assertTrue(saved > 250 && saved < 350, "saved " + saved);
        assertEquals(0, arrowsSaved(game, Items.CROSSBOW));
    }

    @Test
    void playerDataIsSavedAndLoadedAndPlayersHaveTheSpellAttributes() {
        Game game = new Game();
        // A plain player already carries the mod's spell damage attribute.
        assertNotNull(game.player.getAttribute(AttributeRegistry.SPELL_DAMAGE));
        ((PlayerCustomData) game.player).setVoidAmuletLastUse(1234);
        ValueOutput output = new ValueOutput();
        // saveWithoutId writes the player's data; loading it into a new player named Loaded must
        // carry over the ring-received flag, false on a fresh player, and the void amulet's last
        // use of 1234.
        game.player.saveWithoutId(output);
        ServerPlayer loaded = new ServerPlayer(game.server, game.server.overworld(), "Loaded");
        assertFalse(((PlayerCustomData) loaded).isCrimsonCovenantRingWasReceived());
        loaded.load(new ValueInput(output.data()));
        assertTrue(((PlayerCustomData) loaded).isCrimsonCovenantRingWasReceived());
        assertEquals(1234, ((PlayerCustomData) loaded).getVoidAmuletLastUse());
    }
}
