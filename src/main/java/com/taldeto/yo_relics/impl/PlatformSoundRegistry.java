/*
 * Adds a sound event to the built-in sound registry, keyed by the event's own location.
 */
package com.taldeto.yo_relics.impl;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

public class PlatformSoundRegistry {
    public static void registerSound(SoundEvent event) {
        Registry.register(BuiltInRegistries.SOUND_EVENT, event.location(), event);

    }
}
