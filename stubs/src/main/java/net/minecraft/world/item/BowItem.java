// Stand-in for Minecraft's BowItem (stubs/, see README).
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) {
        super(properties);
    }
}
