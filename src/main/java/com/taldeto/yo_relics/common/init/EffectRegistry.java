/*
 * Registers the freezing mob effect under yo_relics:freezing and keeps its holder, which
 * ServerEvents uses to freeze targets on hit.
 */
package com.taldeto.yo_relics.common.init;

import com.taldeto.yo_relics.common.effect.FreezingEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;

public class EffectRegistry {
    public static final Holder<MobEffect> FREEZE = register(Identifier.fromNamespaceAndPath("yo_relics",
            "freezing"), new FreezingEffect());

    private static Holder<MobEffect> register(Identifier id, MobEffect effect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, id, effect);
    }

    /**
     * The body is empty; calling it forces the class to initialize, which registers FREEZE.
     */
    public static void register() {

    }
}
