// Stand-in for Minecraft's DimensionType (stubs/, see README).
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight) {
}
