/*
 * Tracks rage on the client. tick grows rage by one point per tick while the player has both
 * attacked and been hurt recently, holds it through a grace period, and then drains it by one
 * point per tick; after useRageIfPossible starts spending, it drains 4.5 per tick instead. The
 * attack and damage hooks stamp the game ticks that tick reads. Each tick ends with
 * updateBarFillAmount, which shows or hides the rage widget and plays a sound on reaching full.
 */
package com.taldeto.yo_relics.common.client;

import com.taldeto.yo_relics.common.network.ClientSender;
import com.taldeto.yo_relics.common.sound.SoundRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class RageHandler {
    public static boolean rageActive = true;

    public static boolean rageBarActive = false;
    public static boolean fillSoundPlayed = false;

    public static boolean usingRage = false;

    public static float rageBarFillAmount = 0f;
    public static float ragePoints = 0f; // current rage points
    public static float maxRagePoints = 1200f; // 60 sec * 20 ticks

    public static boolean isInCombat = false;
    public static boolean delayBeforeDecrease = false;

    public static long lastAttackTick = -9999L;
    public static long lastDamageTakenTick = -9999L;

    public static final int requiredAttackInterval = 15 * 20; // 15 seconds since the last attack for rage to grow
    public static final int requiredDamageTakenInterval = 45 * 20; // 45 seconds since the last damage taken for rage to grow
    public static final int delayBeforeDecreaseInterval = 30 * 20; // 30 seconds
    public static final float rageCostModifier = 4.5f;


    public static void updateBarFillAmount() // must be 1.0f, when we maxed rage
    {
        rageBarFillAmount = Math.clamp(ragePoints / maxRagePoints, 0f, 1f);

        if (rageBarFillAmount > 0f) {
            WidgetsHandler.setActiveRageWidget(true);
            // The sound plays once each time fill reaches exactly 1, and any fill below 1 rearms
            // it.
            if(rageBarFillAmount == 1f){
                if(!fillSoundPlayed)
                {
                    Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundRegistry.RAGE_FILLED, 1f));
                    fillSoundPlayed = true;
                }
            } else {
                fillSoundPlayed = false;
            }
        } else {
            WidgetsHandler.setActiveRageWidget(false);
        }
    }

    public static void tick(ClientLevel level){
        if(rageActive) {

            if(usingRage){
                // Spending drains 4.5 points per tick: from 1200 it lasts 266 ticks and leaves 3
                // points, and the next tick ends spending because 3 < 4.5.
                if(ragePoints >= rageCostModifier){
                    ragePoints -= rageCostModifier;
                } else {
                    usingRage = false;
                }
            } else {
                // Если атака и получение урона были недавно (requiredAttackInterval / requiredDamageTakenInterval), то считается, что мы в бою
                long tick = level.getGameTime();
                // Combat needs both an attack within 300 ticks and damage taken within 900 ticks.
                boolean attackRecently = (tick - lastAttackTick < requiredAttackInterval);
                boolean damageTakenRecently = (tick - lastDamageTakenTick < requiredDamageTakenInterval);
                isInCombat = attackRecently && damageTakenRecently;

                // The grace windows add 600 ticks to each limit. Example: attack and damage both
                // at tick 0 means growth until tick 300, a hold until tick 900, then -1 per tick.
                attackRecently = (tick - lastAttackTick < (requiredAttackInterval + delayBeforeDecreaseInterval));
                damageTakenRecently = (tick - lastDamageTakenTick < (requiredDamageTakenInterval + delayBeforeDecreaseInterval));
                delayBeforeDecrease = attackRecently && damageTakenRecently;

                if (isInCombat){
                    if(ragePoints < maxRagePoints) { ragePoints += 1f;}
                } else if(!delayBeforeDecrease && ragePoints > 0f){
                    ragePoints -= 1f;
                }
            }

            updateBarFillAmount();
        }
    }

    public static void playerAttack(ClientLevel level){
        lastAttackTick = level.getGameTime();
    }
    public static void playerDamageTaken(ClientLevel level){
        lastDamageTakenTick = level.getGameTime();
    }

    public static void useRageIfPossible(){
        // Needs at least 1188 points (99% of 1200). The count sent is the drain length in ticks at
        // 4.5 per tick: a full 1200 points sends (int)(266.67 * 1.0) = 266.
        if(ragePoints > rageCostModifier && ragePoints >= (maxRagePoints * 0.99)){
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundRegistry.RAGE_USED, 1f));
            ClientSender.rageUsed((int)((maxRagePoints / rageCostModifier) * Math.clamp(ragePoints / maxRagePoints, 0f, 1f)));
            usingRage = true;
        }
    }

    /**
     * Also sets rageActive to false, so tick does nothing until it is set back; the closing fill
     * update sees zero and hides the rage widget.
     */
    public static void clearData(){
        rageActive = false;
        usingRage = false;
        ragePoints = 0;
        isInCombat = false;
        delayBeforeDecrease = false;
        lastAttackTick = -9999L;
        lastDamageTakenTick = -9999L;
        updateBarFillAmount();
    }

}
