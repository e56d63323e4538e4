package com.taldeto.yo_relics.common.client;

import com.taldeto.yo_relics.common.config.CommonConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Client-side cooldown state. Start times are game ticks, lengths are in ticks, and 20 ticks make
 * one second.
 */
public class CooldownHandler {
    public static boolean dashBarActive = false;
    public static boolean voidBarActive = false;
    public static boolean spellBarActive = false;
    /**
     * -9999 puts the start far in the past, so no cooldown reads as running before the first use.
     */
    public static long dashLastUse = -9999L; // start of the dash cooldown
    public static int dashLastCooldown = 0; // length of the last dash cooldown in ticks
    public static long voidAmuletLastUse = -9999L;
    public static long spellLastUse = -9999L;
    public static int spellLastCooldown = 0;

    /*
        Returns how much cooldown for dash current player has
        if isPercent is true returns percents (from 0 to 1, where 1 is 100% of bar left and 0.5 is 50% of bar left etc)
        if isPercent is false returns seconds
        returns -1 if no dash cooldown is set
    */
    public static float getDashCooldownLeft(boolean isPercent) {
        // Needs a client player. Every widget checks mc.player before calling.
        LocalPlayer player = Minecraft.getInstance().player;

        long lastUse = dashLastUse;

        // A length of 0 means no dash cooldown was ever set, and the -1 result makes the widget
        // hide its bar.
        if (dashLastCooldown == 0) {
            return -1;
        }

        if(isPercent) {
            // Example: a 100-tick cooldown with 25 ticks elapsed gives 1 - 25/100 = 0.75. Once
            // expired the value drops to 0 or below, which widgets treat as finished.
            return 1.0f - ((float) (player.level().getGameTime() - lastUse)) / (float) (dashLastCooldown);
        }

        // Example: 100 ticks with 25 elapsed leaves 75 / 20 = 3.75 seconds.
        return ((dashLastCooldown) - (player.level().getGameTime() - lastUse)) / 20f;
    }

    /*
     Returns how much cooldown for void amulet current player has
     if isPercent is true returns percents (from 0 to 1, where 1 is 100% of bar left and 0.5 is 50% of bar left etc)
     if isPercent is false returns seconds
 */
    public static float getVoidCooldownLeft(boolean isPercent) {
        LocalPlayer player = Minecraft.getInstance().player;

        long lastUse = voidAmuletLastUse;

        if(isPercent) {
            // The length is the configured seconds times 20, read again on every call.
            return 1.0f - ((float) (player.level().getGameTime() - lastUse)) / (float) (CommonConfig.HANDLER.instance().voidAmuletCooldown * 20);
        }

        return ((CommonConfig.HANDLER.instance().voidAmuletCooldown * 20) - (player.level().getGameTime() - lastUse)) / 20f;
    }

    /*
       Returns how much cooldown for spell current player has
       if isPercent is true returns percents (from 0 to 1, where 1 is 100% of bar left and 0.5 is 50% of bar left etc)
       if isPercent is false returns seconds
   */
    public static float getSpellCooldownLeft(boolean isPercent) {
        LocalPlayer player = Minecraft.getInstance().player;

        long lastUse = spellLastUse;

        if(isPercent) {
            // Uses the length stored at the last spell use.
            return 1.0f - ((float) (player.level().getGameTime() - lastUse)) / (float) (spellLastCooldown);
        }

        return ((spellLastCooldown) - (player.level().getGameTime() - lastUse)) / 20f;
    }
}
