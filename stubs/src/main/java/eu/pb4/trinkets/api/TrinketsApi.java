// Stand-in for the Trinkets library's TrinketsApi (stubs/, see README): one attachment per living entity.
package eu.pb4.trinkets.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public final class TrinketsApi {
    private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = new WeakHashMap<>();

    public static synchronized TrinketAttachment getAttachment(LivingEntity entity) {
        return ATTACHMENTS.computeIfAbsent(entity, TrinketAttachment::new);
    }
}
