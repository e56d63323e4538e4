// Stand-in for Minecraft's EquipmentSlotGroup (stubs/, see README).
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    /**
     * Lacks Minecraft's HAND and BODY groups.
     */
    ANY, MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, ARMOR;

    public boolean test(EquipmentSlot slot) {
        return switch (this) {
            case ANY -> true;
            case ARMOR -> slot == EquipmentSlot.FEET || slot == EquipmentSlot.LEGS || slot == EquipmentSlot.CHEST || slot == EquipmentSlot.HEAD;
            default -> name().equals(slot.name());
        };
    }
}
