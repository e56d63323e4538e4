package com.taldeto.yo_relics.common.server.spells.nature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class NatureBoltManager {

    /**
     * Shared by all levels: tick draws each bolt only in the level it was cast in.
     */
    private static final List<NatureBoltInstance> INSTANCES = new ArrayList<>();

    /** Starts a new nature bolt at the player's feet, pointing along the look direction. */
    public static void add(ServerPlayer player) {
        // Starts 0.1 above the feet; spawnNatureBolt adds 1.0 more, so the bolt runs at 1.1.
        Vec3 start = player.position().add(0.0, 0.1, 0.0);
        Vec3 dir = player.getLookAngle();
        INSTANCES.add(new NatureBoltInstance(start, dir, player.level()));
        spawnStartCircle(player.level(), start);
    }

    public static void tick(ServerLevel level) {
        Iterator<NatureBoltInstance> it = INSTANCES.iterator();
        while (it.hasNext()) {
            NatureBoltInstance inst = it.next();
            // Each level ticks this, so a bolt ages and shows only in the level it was cast in.
            if (inst.level != level) continue;
            inst.age++;
            spawnNatureBolt(level, inst);
            // Age is raised before drawing, so a bolt is drawn at ages 1 to 16 and removed after
            // its full-length frame.
            if (inst.age >= 16) it.remove();
        }
    }

    /* ===== Start circle effect (spawned once) ===== */
    private static void spawnStartCircle(ServerLevel level, Vec3 center) {
        double radius = 0.6;
        int count = 15;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            double x = center.x + Math.cos(angle) * radius;
            double z = center.z + Math.sin(angle) * radius;
            double y = center.y + 0.05;
            level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    x, y, z, 1, 0.02, 0.01, 0.02, 0.01);
        }
    }

    /* ===== Main bolt body ===== */
    private static void spawnNatureBolt(ServerLevel level, NatureBoltInstance inst) {
        int maxAge = 16;
        double range = 10.0;
        // Progress grows from 1/16 to 1.0, so the length grows from 0.625 to 10 blocks.
        double progress = inst.age / (double) maxAge;
        double currentLength = range * progress;

        // Five particles per block, at least 4. For example, age 4 gives length 2.5 and 12
        // segments, and age 16 gives 50.
        int segments = (int) (currentLength * 5);
        if (segments < 4) segments = 4;

        // Raise the start point by 1.0
        Vec3 start = inst.startPos.add(0.0, 1.0, 0.0);
        Vec3 dir = inst.direction;

        // Side and up axes perpendicular to the bolt direction
        Vec3 right = dir.cross(new Vec3(0, 1, 0)).normalize();
        Vec3 up = right.cross(dir).normalize();

        for (int i = 0; i < segments; i++) {
            // t runs from 0 to (segments-1)/segments, so no particle lands exactly on the tip.
            double t = i / (double) segments;
            double dist = t * currentLength;

            Vec3 base = start.add(dir.scale(dist));

            // Jitter is strongest near the start and shrinks toward the tip
            double chaos = 0.05 + (1.0 - t) * 0.40;
            double offsetR = (level.getRandom().nextDouble() - 0.5) * chaos;
            double offsetU = (level.getRandom().nextDouble() - 0.5) * chaos * 0.7;

            Vec3 finalPos = base.add(right.scale(offsetR))
                    .add(up.scale(offsetU));

            level.sendParticles(ParticleTypes.SPORE_BLOSSOM_AIR,
                    finalPos.x, finalPos.y, finalPos.z,
                    1, 0.02, 0.02, 0.02, 0.0);

            if (level.getRandom().nextFloat() < 0.3f) {
                level.sendParticles(ParticleTypes.COMPOSTER,
                        finalPos.x, finalPos.y, finalPos.z,
                        1, 0.06, 0.06, 0.06, 0.02);
            }

            // Occasional side branch
            if (level.getRandom().nextFloat() < 0.08f) {
                spawnBranch(level, finalPos, right, up);
            }
        }
    }

    private static void spawnBranch(ServerLevel level, Vec3 origin, Vec3 right, Vec3 up) {
        // 5 to 8 points spaced 0.25 apart, so a branch reaches at most 1.75 blocks.
        int branchSegments = 5 + level.getRandom().nextInt(4);

        // The sideways weight is 0.3 to 1.0 on a random side. The up weight lies in [-0.18, 0.42),
        // so branches lean upward.
        Vec3 branchDir = right.scale(
                        (level.getRandom().nextBoolean() ? 1 : -1) *
                                (0.3 + level.getRandom().nextDouble() * 0.7)
                )
                .add(up.scale((level.getRandom().nextDouble() - 0.3) * 0.6))
                .normalize();

        for (int i = 0; i < branchSegments; i++) {
            Vec3 p = origin.add(branchDir.scale(i * 0.25));
            level.sendParticles(ParticleTypes.COMPOSTER,
                    p.x, p.y, p.z,
                    1, 0.06, 0.06, 0.06, 0.02);
        }
    }
}
