package com.taldeto.yo_relics.common.util;

public class XpUtil {
    /**
     * Total experience points of a level and the progress towards the next one, by the game's
     * formulas; level L to L + 1 takes 7 + 2L points below 15, 37 + 5(L - 15) below 30, and
     * 112 + 9(L - 30) from 30.
     */
    public static int getTotalXp(int level, float progress) {
        int total;
        if (level <= 16) {
            total = level * level + 6 * level;
        } else if (level <= 31) {
            total = (int) (2.5 * level * level - 40.5 * level + 360);
        } else {
            total = (int) (4.5 * level * level - 162.5 * level + 2220);
        }
        int nextLevel = level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
        return total + Math.round(progress * nextLevel);
    }
}
