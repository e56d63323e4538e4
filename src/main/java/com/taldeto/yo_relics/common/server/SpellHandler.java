/*
 * Runs a named spell for a server player. It applies the area effect, queues the matching particle
 * burst, charges experience and plays a cast sound. spellCast takes the spell's experience cost
 * from the config and picks the spell's sound settings, then calls the spell's effect and then its
 * manager's add. The tick method steps all three burst managers for one level, so a level's bursts
 * only advance on calls made for that level.
 */
package com.taldeto.yo_relics.common.server;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.common.server.spells.fire.FireBurstManager;
import com.taldeto.yo_relics.common.server.spells.fire.FireSpell;
import com.taldeto.yo_relics.common.server.spells.frosty.FrostyBurstManager;
import com.taldeto.yo_relics.common.server.spells.frosty.FrostySpell;
import com.taldeto.yo_relics.common.server.spells.nature.NatureBoltManager;
import com.taldeto.yo_relics.common.server.spells.nature.NatureSpell;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class SpellHandler {

    /**
     * spellCast compares the spell argument against these strings with equals. A string that
     * matches none of them applies no effect.
     */
    public static final String FIRE_SPELL_ID = "fire";
    public static final String FROSTY_SPELL_ID = "frosty";
    public static final String NATURE_SPELL_ID = "nature";


    public static void spellCast(String spell, ServerPlayer serverPlayer) {
        // These zero defaults stay in place for an unknown spell. In that case no experience is
        // charged and the sound plays at volume 0.
        int spellXpCost = 0;

        // sound parameters
        float soundVolume = 0.0f;
        float soundPitch = 0.0f;

        // A null spell throws NullPointerException here, before anything else runs.
        if (spell.equals(FIRE_SPELL_ID)) {
            spellXpCost = CommonConfig.HANDLER.instance().fireSpellXpCost;
            soundVolume = 1.0f;
            soundPitch = 0.66f;
            FireSpell.fireEntitiesAround(serverPlayer);
            FireBurstManager.add(serverPlayer);
        } else if (spell.equals(FROSTY_SPELL_ID)) {
            spellXpCost = CommonConfig.HANDLER.instance().frostySpellXpCost;
            soundVolume = 0.93f;
            soundPitch = 0.8f;
            FrostySpell.freezeEntitiesAround(serverPlayer);
            FrostyBurstManager.add(serverPlayer);
        } else if (spell.equals(NATURE_SPELL_ID)) {
           spellXpCost = CommonConfig.HANDLER.instance().natureSpellXpCost;
           soundVolume = 0.9f;
           soundPitch = 0.93f;
           NatureSpell.poisonEntitiesAround(serverPlayer);
           NatureBoltManager.add(serverPlayer);
        }

        // The effects above have already run, so they apply whatever the player's experience is.
        // Only players not in creative mode and not wearing Ancient Wisdom pay the cost.
        if (!serverPlayer.isCreative()) {
            boolean isAncientWisdomEquipped = false;
            TrinketAttachment trinketComponent = TrinketsApi.getAttachment(serverPlayer);

            // If the trinket attachment is null, the flag stays false and the player is charged.
            if (trinketComponent != null)
                isAncientWisdomEquipped = trinketComponent.isEquipped(ItemRegistry.ANCIENT_WISDOM);

            if (!isAncientWisdomEquipped)
                serverPlayer.giveExperiencePoints(-spellXpCost);
        }

        // Passing a null player sends the sound to everyone nearby, including the caster.
        serverPlayer.level().playSound(
                null,
                serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(),
                SoundEvents.BLAZE_SHOOT,
                SoundSource.PLAYERS,
                soundVolume,
                soundPitch
        );

    }

    /**
     * The manager lists are static and shared by all levels. Each call ages every pending burst
     * cast in the given level by one step and draws it there.
     */
    public static void tick(ServerLevel serverLevel) {
        // All three managers are stepped on every call. Each one skips bursts that belong to other
        // levels.
        FireBurstManager.tick(serverLevel);
        FrostyBurstManager.tick(serverLevel);
        NatureBoltManager.tick(serverLevel);
    }
}
