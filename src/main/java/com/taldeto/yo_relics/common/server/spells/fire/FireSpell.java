/*
 * Damages and ignites every living entity within 5.5 blocks of the caster. A box query gathers
 * candidates from the caster's bounding box inflated by 5.5 in every direction. distanceTo then
 * trims that cube to a sphere. It skips the caster, dead entities and any mount whose first
 * passenger is the caster.
 */
package com.taldeto.yo_relics.common.server.spells.fire;

import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.server.damagesource.DamageTypes;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class FireSpell {
    public static void fireEntitiesAround(Player player) {
        double RADIUS = 5.5;
        //get AABB
        AABB box = player.getBoundingBox().inflate(RADIUS);

        List<LivingEntity> targets = player.level().getEntitiesOfClass(LivingEntity.class, box,
                e -> e != player && e.isAlive());

        for (LivingEntity entity : targets) {
            // This skips the entity the caster is riding, so the spell never hits its own mount.
            if (entity.getFirstPassenger() == player) {
                continue;
            }
            if (entity.distanceTo(player) <= RADIUS) {

                float damage = (float) player.getAttributeValue(AttributeRegistry.SPELL_DAMAGE);

                // The cast assumes the spell runs on the server. Fire is set even if the hit deals
                // no damage.
                entity.hurtServer((ServerLevel) player.level(),
                        player.damageSources().source(DamageTypes.YO_RELICS_FIRE_SPELL, player),
                        damage
                    );

                // 80 ticks is four seconds of burning at 20 ticks per second.
                entity.setRemainingFireTicks(80);
            }
        }
    }
}
