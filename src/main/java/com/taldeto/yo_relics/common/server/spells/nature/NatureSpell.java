/*
 * Applies the nature spell's hit by gathering living entities near the caster and keeping those
 * whose mid-height point lies in a cylinder around the look ray. It then damages each of them by
 * the caster's spell-damage attribute and poisons them. The cylinder test projects the target
 * point onto the look direction to get a forward distance and an off-axis distance. A box test
 * built on the same projection, split into side and vertical axes, is also available.
 */
package com.taldeto.yo_relics.common.server.spells.nature;

import java.util.List;

import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.server.damagesource.DamageTypes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class NatureSpell {
    /**
     * Damages and poisons living entities inside a cylinder along the player's look direction.
     */
    public static void poisonEntitiesAround(ServerPlayer player){
        double range = 10.0;
        double radius = 1.5;

        // This coarse search takes the caster's bounding box grown by range on every side, and the
        // exact cylinder test below narrows the candidates.
        List<LivingEntity> targets = player.level().getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(range)
        );

        for (LivingEntity entity : targets) {
            if (entity == player) continue;
            // An entity whose first passenger is the caster, such as a ridden mount, is skipped as
            // well as the caster itself.
            if (entity.getFirstPassenger() == player) continue;

            // cylinder check along the look direction
            if (!isInNatureCylinder(player, entity, range, radius))
                continue;

            // Damage is read from the caster's attribute for each target, so every target takes
            // the current value.
            float damage = (float) player.getAttributeValue(AttributeRegistry.SPELL_DAMAGE);
            entity.hurtServer(player.level(), player.damageSources().source(DamageTypes.YO_RELICS_NATURE_SPELL,player), damage);
            // Poison lasts 120 ticks at amplifier 0, the lowest level; the flags make it
            // non-ambient with visible particles.
            entity.addEffect(new MobEffectInstance(MobEffects.POISON, 120, 0, false, true));
        }
    }

    /**
     * Checks whether the target's center lies in a box stretching forward from the player.
     */
    public static boolean isInNatureBox(ServerPlayer player,
                                        LivingEntity target,
                                        double range,
                                        double halfWidth,
                                        double halfHeight) {

        // The box starts at the feet raised by two thirds of the eye height, not at the eyes.
        Vec3 start = player.position().add(0, player.getEyeHeight()/1.5, 0);

        Vec3 dir = player.getLookAngle().normalize();

        // Side and up axes perpendicular to the look direction
        Vec3 right = dir.cross(new Vec3(0, 1, 0)).normalize();
        Vec3 up = right.cross(dir).normalize();

        // Targets are tested by the middle of their bounding box height, not by their feet.
        Vec3 targetPos = target.position().add(0, target.getBbHeight() * 0.5, 0);
        Vec3 rel = targetPos.subtract(start);

        // Forward distance
        double forward = rel.dot(dir);
        // Targets behind the start or past range along the look fail; with range 10, one 10.5
        // blocks ahead is rejected.
        if (forward < 0 || forward > range) return false;

        // Side distance
        double side = rel.dot(right);
        if (Math.abs(side) > halfWidth) return false;

        // Vertical distance
        double vertical = rel.dot(up);
        if (Math.abs(vertical) > halfHeight) return false;

        return true;
    }

    /**
     * Returns true when the target's mid-height point is between 0 and range along the look ray,
     * which starts one block above the caster's feet, and within radius of that ray.
     */
    public static boolean isInNatureCylinder(ServerPlayer player,
                                             LivingEntity target,
                                             double range,
                                             double radius) {

        Vec3 start = player.position().add(0, 1, 0);
        Vec3 dir = player.getLookAngle().normalize();

        Vec3 targetPos = target.position().add(0, target.getBbHeight() * 0.5, 0);
        Vec3 rel = targetPos.subtract(start);

        double forward = rel.dot(dir);
        if (forward < 0 || forward > range) return false;

        // Distance from the axis
        Vec3 projected = dir.scale(forward);
        // Removing the forward component leaves only the offset straight out from the axis.
        Vec3 perpendicular = rel.subtract(projected);

        // Squared lengths avoid a square root; with radius 1.5, a point 1.4 off-axis passes since
        // 1.96 is at most 2.25.
        return perpendicular.lengthSqr() <= radius * radius;
    }

}
