// Stand-in for Minecraft's DeltaTracker (stubs/, see README).
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = () -> 0f;

    float getGameTimeDeltaPartialTick();
}
