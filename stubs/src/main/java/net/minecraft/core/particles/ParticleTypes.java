// Stand-in for Minecraft's ParticleTypes (stubs/, see README): the particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
    public static final SimpleParticleType LAVA = of("lava");
    public static final SimpleParticleType FLAME = of("flame");
    public static final SimpleParticleType SOUL_FIRE_FLAME = of("soul_fire_flame");
    public static final SimpleParticleType SNOWFLAKE = of("snowflake");
    public static final SimpleParticleType HAPPY_VILLAGER = of("happy_villager");
    public static final SimpleParticleType SPORE_BLOSSOM_AIR = of("spore_blossom_air");
    public static final SimpleParticleType COMPOSTER = of("composter");

    /**
     * Makes an unregistered type, where Minecraft registers each one in its particle type
     * registry.
     */
    private static SimpleParticleType of(String name) {
        return new SimpleParticleType(Identifier.withDefaultNamespace(name));
    }
}
