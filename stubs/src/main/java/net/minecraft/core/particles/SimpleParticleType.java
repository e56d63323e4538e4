// Stand-in for Minecraft's SimpleParticleType (stubs/, see README).
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public record SimpleParticleType(Identifier id) {
}
