// Stand-in for Minecraft's TooltipFlag (stubs/, see README).
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL, ADVANCED
}
