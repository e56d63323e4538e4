/*
 * Client-side handlers that pass world ticks, disconnects and joins on to the rage and spellbook
 * code, turn the rage key into one use per press, and switch hard mode on the client. Its only
 * state is the key's previous down flag, which clientTick needs on every tick to tell a new press
 * from a held key.
 */
package com.taldeto.yo_relics.common.event;

import com.taldeto.yo_relics.common.YoRelicsClient;
import com.taldeto.yo_relics.common.client.RageHandler;
import com.taldeto.yo_relics.common.client.WidgetsHandler;
import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.common.sound.SoundRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

// Events that should be called only on the client side
public class ClientEvents {
    /**
     * Key state seen on the previous clientTick call; comparing it with the current state makes a
     * held key count as a single press.
     */
    private static boolean useRageKeyWasDown = false;

    public static void rageTick(ClientLevel clientLevel) {
        RageHandler.tick(clientLevel);
    }

    public static void clientTick() {
        boolean down = YoRelicsClient.USE_RAGE.isDown();

        // Fires only on the up-to-down edge: a key held down over ticks 1 to 3 calls
        // useRageIfPossible once, at tick 1, and a release followed by a new press calls it again.
        if (down && !useRageKeyWasDown) RageHandler.useRageIfPossible();

        useRageKeyWasDown = down;
    }

    public static void clearRageData() {
        RageHandler.clearData();
    }

    /**
     * Refreshes the attributes of all three spellbook items; EventsHandler calls this when the
     * client joins.
     */
    public static void updateSpellbooksAttributes() {
        ItemRegistry.FIRE_SPELLBOOK.updateAttributes();
        ItemRegistry.FROSTY_SPELLBOOK.updateAttributes();
        ItemRegistry.NATURE_SPELLBOOK.updateAttributes();
    }

    public static void setHardMode(boolean isHardMode) {
        // Reads rageActive before the assignment below overwrites it, so the sound plays only on
        // the off-to-on switch and never in creative.
        if (isHardMode && !Minecraft.getInstance().player.isCreative() && !RageHandler.rageActive)
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forLocalAmbience(SoundRegistry.CRIMSON_COVENANT_RING_EQUIPPED, 1, 0.55f));

        RageHandler.rageActive = isHardMode;
        WidgetsHandler.setActiveRageWidget(isHardMode);
    }
}
