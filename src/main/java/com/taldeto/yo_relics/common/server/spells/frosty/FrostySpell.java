/*
 * Damages living entities within 5.5 blocks of the caster and applies the FREEZE effect to them.
 * Targets are chosen as in the fire spell: a box query, then a sphere check, skipping the caster,
 * dead entities and the caster's mount. Damage comes from the caster's SPELL_DAMAGE attribute, and
 * the hit is tagged with the frosty spell damage type.
 */
package com.taldeto.yo_relics.common.server.spells.frosty;

import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.init.EffectRegistry;
import com.taldeto.yo_relics.common.server.damagesource.DamageTypes;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class FrostySpell {
    public static void freezeEntitiesAround(Player player) {
        double RADIUS = 5.5;
        //get AABB
        AABB box = player.getBoundingBox().inflate(RADIUS);

        List<LivingEntity> targets = player.level().getEntitiesOfClass(LivingEntity.class, box,
                e -> e != player && e.isAlive());

        for (LivingEntity entity : targets) {
            if (entity.getFirstPassenger() == player) {
                continue;
            }
            // distanceTo measures between entity positions, so a large entity whose box reaches
            // inside the radius can still be skipped.
            if (entity.distanceTo(player) <= RADIUS) {

                float damage = (float) player.getAttributeValue(AttributeRegistry.SPELL_DAMAGE);

                entity.hurtServer((ServerLevel) player.level(),
                        player.damageSources().source(DamageTypes.YO_RELICS_FROSTY_SPELL, player),
                        damage
                );

                // The effect lasts 160 ticks, or eight seconds, at amplifier 6, which is level 7.
                // It is not ambient and shows particles. It is added whether or not the hit above
                // dealt damage.
                entity.addEffect(new MobEffectInstance(
                        EffectRegistry.FREEZE,
                        160,
                        6,
                        false,
                        true
                ));
            }
        }
    }
}
