// Stand-in for Minecraft's GameType (stubs/, see README).
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
