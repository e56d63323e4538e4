package com.taldeto.yo_relics.common.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class Dash {
    /**
     * Pushes the entity along its horizontal look by the given strength. A riding entity can't push
     * itself, so nothing is applied then and false is returned.
     */
    public static boolean applyDashImpulse(LivingEntity entity, float strength) {
        if (entity.isPassenger()) return false;
        Vec3 look = entity.getLookAngle();
        Vec3 impulse = new Vec3(look.x, 0, look.z).normalize().scale(strength);
        entity.setDeltaMovement(entity.getDeltaMovement().add(impulse));
        return true;
    }
}
