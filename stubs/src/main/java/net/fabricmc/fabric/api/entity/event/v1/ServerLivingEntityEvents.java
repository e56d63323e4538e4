// Stand-in for Fabric API's ServerLivingEntityEvents (stubs/, see README).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {
    /** A false answer from any listener cancels the damage. */
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(ls -> (entity, source, amount) -> {
        for (AllowDamage l : ls) if (!l.allowDamage(entity, source, amount)) return false;
        return true;
    });
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(ls -> (entity, source, base, taken, blocked) ->
            ls.forEach(l -> l.afterDamage(entity, source, base, taken, blocked)));

    public interface AllowDamage {
        boolean allowDamage(LivingEntity entity, DamageSource source, float amount);
    }

    public interface AfterDamage {
        void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked);
    }
}
