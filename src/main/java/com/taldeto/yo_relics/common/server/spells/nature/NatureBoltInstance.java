/*
 * Holds one nature bolt's cast position, unit-length direction and level, plus an age counter that
 * the bolt manager advances on each tick of that level.
 */
package com.taldeto.yo_relics.common.server.spells.nature;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class NatureBoltInstance {

    public final Vec3 startPos;
    public final Vec3 direction;
    public final ServerLevel level;
    public int age = 0;

    public NatureBoltInstance(Vec3 startPos, Vec3 direction, ServerLevel level) {
        this.level = level;
        this.startPos = startPos;
        this.direction = direction.normalize();
    }
}
