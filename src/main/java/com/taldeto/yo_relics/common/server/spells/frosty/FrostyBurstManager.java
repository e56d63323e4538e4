/*
 * Animates frost bursts with the same growing-ring steps as the fire bursts, but with their own
 * static list. add stores the cast position and level and emits snowflakes. tick ages the bursts
 * from the given level, draws a ring of soul fire flames, and removes each burst after 15 steps.
 */
package com.taldeto.yo_relics.common.server.spells.frosty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class FrostyBurstManager {
    private static final List<FrostyBurstInstance> INSTANCES = new ArrayList<>();

    public static void add(ServerPlayer player) {
        INSTANCES.add(new FrostyBurstInstance(player.position(), player.level()));
        // The +1 raises the eight snowflakes about one block above the caster's feet. The larger
        // vertical spread of 0.33 scatters them over the caster's height.
        player.level().sendParticles(ParticleTypes.SNOWFLAKE, player.position().x, player.position().y + 1,
                player.position().z, 8, 0.2, 0.33, 0.2, 0.04);
    }

    public static void tick(ServerLevel serverLevel) {
        Iterator<FrostyBurstInstance> it = INSTANCES.iterator();
        while (it.hasNext()) {
            FrostyBurstInstance inst = it.next();
            // Each level ticks this, so a burst ages and shows only in the level it was cast in.
            if (inst.level != serverLevel) continue;
            inst.age++;

            spawnRing(serverLevel, inst.pos, inst.age);

            // A burst draws rings at ages 1 through 15, so it lasts 15 calls for its level.
            if (inst.age >= 15) {
                it.remove();
            }
        }
    }

    private static void spawnRing(ServerLevel serverLevel, Vec3 center, int age) {
        // A burst at age 5 draws 45 particles at a radius of 1.55 blocks, 0.1 above the cast
        // height.
        double radius = age * 0.31;
        int count = 15 + age * 6;

        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            double x = center.x + Math.cos(angle) * radius;
            double z = center.z + Math.sin(angle) * radius;
            double y = center.y + 0.1;

            serverLevel.sendParticles(
                    ParticleTypes.SOUL_FIRE_FLAME,
                    x, y, z,
                    1,
                    0.014, 0.014, 0.014, 0.0038);
        }
    }
}
