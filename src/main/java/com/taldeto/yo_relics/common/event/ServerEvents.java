/*
 * Server-side rules for relic trinkets: fire and freeze damage filters for shield wearers, poison
 * and freezing that an attacker's trinkets put on the target, a one-time gift of the crimson
 * covenant ring, cooldown and hard mode syncing for joining players, and a max-health penalty on
 * respawn that grows while the ring is worn. Equipped state comes from the Trinkets attachment.
 * Per-player flags and times come from casting the player to PlayerCustomData.
 */
package com.taldeto.yo_relics.common.event;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.EffectRegistry;
import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.common.network.ServerSender;
import com.taldeto.yo_relics.common.server.SpellHandler;
import com.taldeto.yo_relics.common.util.PlayerCustomData;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Events that should be called only on the server side or on an unclear side
public class ServerEvents {
    /**
     * A fixed id means every death updates one modifier instead of adding more, and the same id is
     * used to read the amount off the old player.
     */
    private static final Identifier HEALTH_MODIFIER_ID = Identifier.fromNamespaceAndPath("yo_relics", "max_health_after_die_decrease");

    /**
     * Returning false cancels the damage. Burning (ON_FIRE) is blocked and the fire put out;
     * IN_FIRE and HOT_FLOOR are blocked without clearing the fire. Non-players and other damage
     * types always pass.
     */
    public static boolean netheriteShieldCheck(LivingEntity entity, DamageSource source) {
        if (entity instanceof Player player) {
            if (source.is(DamageTypes.ON_FIRE)) {
                TrinketAttachment tc = TrinketsApi.getAttachment(player);
                if (tc.isEquipped(ItemRegistry.NETHERITE_SHIELD) || tc.isEquipped(ItemRegistry.CELESTIAL_AEGIS)) {
                    // Putting out the fire stops the burning at once, not just the damage from
                    // this one tick.
                    entity.clearFire();
                    return false;
                }
            } else if (source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.HOT_FLOOR)) {
                TrinketAttachment tc = TrinketsApi.getAttachment(player);
                if (tc.isEquipped(ItemRegistry.NETHERITE_SHIELD) || tc.isEquipped(ItemRegistry.CELESTIAL_AEGIS)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Only FREEZE damage is blocked, and only for a player wearing the frosty shield or the
     * celestial aegis.
     */
    public static boolean frostyShieldCheck(LivingEntity entity, DamageSource source) {
        if (entity instanceof Player player) {
            if (source.is(DamageTypes.FREEZE)) {
                TrinketAttachment tc = TrinketsApi.getAttachment(player);
                if (tc.isEquipped(ItemRegistry.FROSTY_SHIELD) || tc.isEquipped(ItemRegistry.CELESTIAL_AEGIS)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static void witchVialCheckAttack(LivingEntity entity, DamageSource source) {
        // The trinkets checked are the attacker's (the source entity), but the effect goes on the
        // entity that was hit.
        if (source.is(DamageTypes.PLAYER_ATTACK)) {
            if (TrinketsApi.getAttachment(source.getEntity().asLivingEntity()).isEquipped(ItemRegistry.WITCH_VIAL)) {
                // Poison at amplifier 0 for 121 ticks, not ambient, with visible particles.
                entity.addEffect(new MobEffectInstance(MobEffects.POISON, 121, 0, false, true));
            }
        }
    }

    public static void frostyShieldCheckAttack(LivingEntity entity, DamageSource source) {
        if (source.is(DamageTypes.PLAYER_ATTACK)) {
            TrinketAttachment tc = TrinketsApi.getAttachment(source.getEntity().asLivingEntity());
            if (tc.isEquipped(ItemRegistry.FROSTY_SHIELD) || tc.isEquipped(ItemRegistry.CELESTIAL_AEGIS)) {
                // Freezing for 200 ticks, which is ten seconds at 20 ticks per second.
                entity.addEffect(new MobEffectInstance(EffectRegistry.FREEZE, 200, 0, false, true));
            }
        }
    }

    public static void giveCrimsonCovenantRing(Player player) {
        // The stored flag makes this a one-time gift per player, no matter how often they join.
        if (!((PlayerCustomData) player).isCrimsonCovenantRingWasReceived()) {
            player.addItem(new ItemStack(ItemRegistry.CRIMSON_COVENANT_RING));

            ((PlayerCustomData) player).setCrimsonCovenantRingWasReceived(true);
        }
    }

    public static void checkVoidAmuletCooldown(Player player) {
        long lastUse = ((PlayerCustomData) player).getVoidAmuletLastUse();
        // Multiplying by 20 turns the configured cooldown into ticks. For example, a cooldown of
        // 60 is 1200 ticks; a last use at game time 5000 and a join at 5600 gives 600 < 1200, so
        // the client gets the last-use time.
        if (player.level().getGameTime() - lastUse < CommonConfig.HANDLER.instance().voidAmuletCooldown * 20)
            ServerSender.voidAmuletUse(player, lastUse);
    }

    public static void checkCrimsonCovenantRingIsEquipped(Player player) {
        // Sends the equipped state, true or false, on every join so the client's hard mode matches
        // the ring.
        ServerSender.sendHardModeToPlayer(player, TrinketsApi.getAttachment(player).isEquipped(ItemRegistry.CRIMSON_COVENANT_RING));
    }

    public static void decreasePlayerHealthAfterDeath(ServerPlayer oldPlayer, ServerPlayer entity) {
        // The check is on the respawned player, so the ring must still be equipped after death.
        if (TrinketsApi.getAttachment(entity).isEquipped(ItemRegistry.CRIMSON_COVENANT_RING)) {
            AttributeInstance ai = entity.getAttribute(Attributes.MAX_HEALTH);
            AttributeInstance oldAi = oldPlayer.getAttribute(Attributes.MAX_HEALTH);

            // The old player's max health already includes the penalty. Once it is 6 or less, the
            // penalty stops growing and the old amount is carried over unchanged.
            if (oldAi.getValue() <= 6) {
                if (oldAi.hasModifier(HEALTH_MODIFIER_ID))
                    ai.addPermanentModifier(new AttributeModifier(HEALTH_MODIFIER_ID, oldAi.getModifier(HEALTH_MODIFIER_ID).amount(), AttributeModifier.Operation.ADD_VALUE));
                return;
            }

            // The config value is added as it stands, once per death. With a value of -2, the
            // first death gives -2 and the next gives -4.
            final int HEALTH_DECREASE_AFTER_DIE = CommonConfig.HANDLER.instance().crimsonCovenantRingHealthReduction;
            if (!oldAi.hasModifier(HEALTH_MODIFIER_ID)) {
                ai.addPermanentModifier(new AttributeModifier(HEALTH_MODIFIER_ID, HEALTH_DECREASE_AFTER_DIE, AttributeModifier.Operation.ADD_VALUE));
            } else {
                AttributeModifier attribute = oldAi.getModifier(HEALTH_MODIFIER_ID);
                double value = attribute.amount() + HEALTH_DECREASE_AFTER_DIE;
                // Replaces any modifier with this id already on the new player instead of adding a
                // second one.
                ai.addOrReplacePermanentModifier(new AttributeModifier(HEALTH_MODIFIER_ID, value, AttributeModifier.Operation.ADD_VALUE));
            }
        }
    }

    /**
     * Only the ring-received flag is carried over, and it is always set to true.
     */
    public static void copyAdditionalData(ServerPlayer oldPlayer, ServerPlayer newPlayer) {
        ((PlayerCustomData) newPlayer).setCrimsonCovenantRingWasReceived(true);
    }

    /**
     * EventsHandler calls this at the start of each server world tick.
     */
    public static void tickSpellParticleManagers(ServerLevel serverLevel) {
        SpellHandler.tick(serverLevel);
    }
}
