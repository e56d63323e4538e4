// Stand-in for Minecraft's EquipmentSlot (stubs/, see README).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY
}
