/*
 * Animates fire bursts as rings of flame that grow outward. add stores the caster's position and
 * level at cast time and emits a small lava puff. Each tick call then ages the bursts from that
 * level by one step, draws a ring, and drops a burst after its 15th step. The list is static and
 * shared by all levels.
 */
package com.taldeto.yo_relics.common.server.spells.fire;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class FireBurstManager {
    private static final List<FireBurstInstance> INSTANCES = new ArrayList<>();

    public static void add(ServerPlayer serverPlayer) {
        // The position is copied at cast time, so the ring stays put even if the player moves
        // away.
        INSTANCES.add(new FireBurstInstance(serverPlayer.position(), serverPlayer.level()));
        serverPlayer.level().sendParticles(ParticleTypes.LAVA, serverPlayer.position().x, serverPlayer.position().y,
                serverPlayer.position().z, 4, 0.1, 0.1, 0.1, 0.01);
    }

    public static void tick(ServerLevel serverLevel) {
        Iterator<FireBurstInstance> it = INSTANCES.iterator();
        while (it.hasNext()) {
            FireBurstInstance inst = it.next();
            // Each level ticks this, so a burst ages and shows only in the level it was cast in.
            if (inst.level != serverLevel) continue;
            inst.age++;

            spawnRing(serverLevel, inst.pos, inst.age);

            // By its 15th step the ring reaches a radius of 4.65 and holds 105 particles. The
            // burst is removed right after that ring is drawn.
            if (inst.age >= 15) {
                it.remove();
            }
        }
    }

    private static void spawnRing(ServerLevel serverLevel, Vec3 center, int age) {
        // The radius and particle count both grow with age. At age 1 that gives a radius of 0.31
        // with 21 particles, and at age 10 a radius of 3.1 with 75 particles.
        double radius = age * 0.31;
        //int age-based
        int count = 15 + age * 6;

        for (int i = 0; i < count; i++) {
            // The angles spread the particles evenly around a full circle, so density stays about
            // the same as the ring grows.
            double angle = 2 * Math.PI * i / count;
            double x = center.x + Math.cos(angle) * radius;
            double z = center.z + Math.sin(angle) * radius;
            double y = center.y + 0.1;

            serverLevel.sendParticles(
                    ParticleTypes.FLAME,
                    x, y, z,
                    1,
                    0.014, 0.014, 0.014, 0.0038);
        }
    }
}
