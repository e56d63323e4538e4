/*
 * Defines the mod's sound events, each with a variable range and an id in the yo_relics namespace,
 * as constants created when the class loads. register() hands each one to the platform sound
 * registry.
 */
package com.taldeto.yo_relics.common.sound;

import com.taldeto.yo_relics.impl.PlatformSoundRegistry;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class SoundRegistry
{
    //Iron Relics
    public static final SoundEvent DASH = SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("yo_relics","dash"));

    //Gold Relics
    public static final SoundEvent RAGE_FILLED = SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("yo_relics","rage_filled"));
    public static final SoundEvent RAGE_USED = SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("yo_relics","rage_used"));

    //Netherite Relics
    public static final SoundEvent CRIMSON_COVENANT_RING_EQUIPPED = SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("yo_relics","crimson_covenant_ring_equipped"));


    /**
     * Each constant needs its own call here; a sound event defined above but left out of this
     * method is never registered.
     */
    public static void register()
    {
        //Iron Relics
        PlatformSoundRegistry.registerSound(DASH);

        //Gold Relics
        PlatformSoundRegistry.registerSound(RAGE_FILLED);
        PlatformSoundRegistry.registerSound(RAGE_USED);

        //Netherite Relics
        PlatformSoundRegistry.registerSound(CRIMSON_COVENANT_RING_EQUIPPED);
    }
}
