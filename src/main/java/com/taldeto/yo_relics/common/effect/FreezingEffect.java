/*
 * Defines a harmful effect that raises an entity's frozen-tick counter every tick until it reaches
 * the freeze threshold, and that ends itself when the entity catches fire.
 */
package com.taldeto.yo_relics.common.effect;

import com.taldeto.yo_relics.common.init.EffectRegistry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FreezingEffect extends MobEffect {
    public FreezingEffect() {
        super(MobEffectCategory.HARMFUL, 0x9ADFFF);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity livingEntity, int amplifier) {
        // Fire cancels the freeze: the flames go out, the counter resets to 0, the effect is
        // removed, and false reports it finished.
        if (livingEntity.getRemainingFireTicks() > 0) {
            livingEntity.extinguishFire();
            livingEntity.setTicksFrozen(0);
            livingEntity.removeEffect(EffectRegistry.FREEZE);
            return false;
        }

        livingEntity.isInPowderSnow = true;

        int ticksFrozen = livingEntity.getTicksFrozen();
        int maxTicksFrozen = livingEntity.getTicksRequiredToFreeze();

        if (ticksFrozen < maxTicksFrozen) {
            // The limit is checked only before adding 1 plus amplifier, so the count can
            // overshoot; with a threshold of 140 and amplifier 1, a count of 139 becomes 141.
            livingEntity.setTicksFrozen(ticksFrozen + 1 + amplifier);
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int remainingDuration, int amplifier) {
        return true;
    }
}
