// Stand-in for Minecraft's DamageSources (stubs/, see README): sources whose types come from the
// server's damage type registry, so an unknown key fails as in the game.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(Registry<DamageType> types) {
        this.types = types;
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity causingEntity) {
        Holder<DamageType> holder = types.get(key.identifier());
        if (holder == null) throw new IllegalStateException("Missing damage type " + key.identifier());
        return new DamageSource(holder, causingEntity);
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return source(key, null);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }
}
