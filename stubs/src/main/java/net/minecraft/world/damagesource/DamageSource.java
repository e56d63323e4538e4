// Stand-in for Minecraft's DamageSource (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    /**
     * Only the causing entity is kept, where Minecraft also keeps a direct entity, such as a
     * projectile.
     */
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.is(key.identifier());
    }

    public Holder<DamageType> typeHolder() {
        return type;
    }

    public Entity getEntity() {
        return causingEntity;
    }

    @Override
    public String toString() {
        return "DamageSource(" + type.id() + ")";
    }
}
