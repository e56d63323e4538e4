// Stand-in for Minecraft's MobEffectCategory (stubs/, see README).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
