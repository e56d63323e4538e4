/*
 * Keeps the on-screen order of active HUD bars and copies each bar's visibility into the flag its
 * handler holds. Each widget reads its ID's position in the set as its slot counted from the
 * right.
 */
package com.taldeto.yo_relics.common.client;

import java.util.LinkedHashSet;

public class WidgetsHandler {

    /**
     * Insertion order decides the slot: re-adding an ID keeps its place, and removing one moves
     * every later bar one slot to the right.
     */
    public static LinkedHashSet<Integer> activeWidgetsList = new LinkedHashSet<>();

    // ID of every bar
    public static final Integer VOID_BAR_ID = 1;
    public static final Integer DASH_BAR_ID = 2;
    public static final Integer RAGE_BAR_ID = 3;
    public static final Integer SPELL_BAR_ID = 4;
    public static final Integer WATER_BAR_ID = 5;

    /**
     * Flag and set change together; the void widget checks the flag before drawing and reads its
     * slot from the set.
     */
    public static void setActiveVoidWidget(boolean val){
        CooldownHandler.voidBarActive = val;
        if(val){
            activeWidgetsList.add(VOID_BAR_ID);
        } else {
            activeWidgetsList.remove(VOID_BAR_ID);
        }
    }

    public static void setActiveDashWidget(boolean val){
        CooldownHandler.dashBarActive = val;
        if(val){
            activeWidgetsList.add(DASH_BAR_ID);
        } else {
            activeWidgetsList.remove(DASH_BAR_ID);
        }
    }

    public static void setActiveRageWidget(boolean val){
        RageHandler.rageBarActive = val;
        if(val){
            activeWidgetsList.add(RAGE_BAR_ID);
        } else {
            activeWidgetsList.remove(RAGE_BAR_ID);
        }
    }

    public static void setActiveSpellWidget(boolean val){
        CooldownHandler.spellBarActive = val;
        if(val){
            activeWidgetsList.add(SPELL_BAR_ID);
        } else {
            activeWidgetsList.remove(SPELL_BAR_ID);
        }
    }


}
