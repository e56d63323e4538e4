package com.taldeto.yo_relics.common.server.spells.frosty;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * pos and level are fixed at cast time. age counts manager steps, and the manager removes the
 * instance at 15.
 */
public class FrostyBurstInstance {
    public final Vec3 pos;
    public final ServerLevel level;
    public int age = 0;

    public FrostyBurstInstance(Vec3 pos, ServerLevel level) {
        this.pos = pos;
        this.level = level;
    }
}
