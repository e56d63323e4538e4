/*
 * A single entry point that hands each game hook to ServerEvents or ClientEvents. Hook sites then
 * need not know which class does the work, and hooks with several steps keep those steps in a
 * fixed order here.
 */
package com.taldeto.yo_relics.common.event;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

// Used to call others directional events
public class EventsHandler {
    /**
     * Damage goes through only when both checks return true; && short-circuits, so if the
     * netherite check blocks the hit, the frosty check never runs.
     */
    public static boolean canAppliedDamage(LivingEntity entity, DamageSource source) {
        return ServerEvents.netheriteShieldCheck(entity, source) && ServerEvents.frostyShieldCheck(entity, source);
    }

    /**
     * Both attack effects are checked on their own, so one hit from a player wearing both the vial
     * and a frosty shield gives poison and freezing together.
     */
    public static void onAppliedDamage(LivingEntity entity, DamageSource source) {
        ServerEvents.witchVialCheckAttack(entity, source);
        ServerEvents.frostyShieldCheckAttack(entity, source);
    }

    /**
     * Runs the ring gift, the void amulet cooldown sync and the hard mode sync in that order.
     */
    public static void onPlayerJoin(Player player) {
        ServerEvents.giveCrimsonCovenantRing(player);
        ServerEvents.checkVoidAmuletCooldown(player);
        ServerEvents.checkCrimsonCovenantRingIsEquipped(player);
    }

    public static void clientJoin(Player player) {
        ClientEvents.updateSpellbooksAttributes();
    }

    public static void clientDisconnect() {
        ClientEvents.clearRageData();
    }

    public static void clientWorldTick(ClientLevel clientLevel) {
        ClientEvents.rageTick(clientLevel);
    }

    public static void clientTick() {
        ClientEvents.clientTick();
    }

    /**
     * The health penalty reads the old player's attribute. copyAdditionalData then marks the ring
     * as received on the new player, so a later giveCrimsonCovenantRing for it skips the item.
     */
    public static void afterRespawn(ServerPlayer oldServerPlayer, ServerPlayer serverPlayer) {
        ServerEvents.decreasePlayerHealthAfterDeath(oldServerPlayer, serverPlayer);
        ServerEvents.copyAdditionalData(oldServerPlayer, serverPlayer);
    }

    public static void serverWorldStartTick(ServerLevel serverLevel) {
        ServerEvents.tickSpellParticleManagers(serverLevel);
    }
}
