/*
 * Mixin into Player that keeps two values for each player behind the PlayerCustomData interface:
 * whether the crimson covenant ring was received, and the tick at which the void amulet was last
 * used. It saves and loads both with the player's data. It also adds the spell damage and cooldown
 * attributes to players, reports client-side hits on monsters and hurt animations to RageHandler,
 * and scales damage taken on the server while the crimson covenant ring is equipped.
 */
package com.taldeto.yo_relics.common.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.taldeto.yo_relics.common.client.RageHandler;
import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.common.util.PlayerCustomData;

import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin implements PlayerCustomData {
	/**
	 * Starts one full cooldown below zero, converting the config's seconds to ticks; a cooldown of
	 * 30 gives -600. The config value is read once, when the player object is created.
	 */
	private long voidAmuletLastUse = -(long) (CommonConfig.HANDLER.instance().voidAmuletCooldown * 20);

	@Override
	public void setCrimsonCovenantRingWasReceived(boolean received) {
		isCrimsonCovenantRingWasReceived = received;
	}

	@Override
	public boolean isCrimsonCovenantRingWasReceived() {
		return isCrimsonCovenantRingWasReceived;
	}

	@Unique
	private boolean isCrimsonCovenantRingWasReceived;

	@Override
	public void setVoidAmuletLastUse(long ticks) {
		voidAmuletLastUse = ticks;
	}

	@Override
	public long getVoidAmuletLastUse() {
		return voidAmuletLastUse;
	}

	@ModifyReturnValue(method = "createAttributes", at = @At("RETURN"))
	private static AttributeSupplier.Builder yo_relics_addSpellAttr(AttributeSupplier.Builder builder) {
		// Adding both attributes to the player's attribute builder gives every player base values
		// for them, which SpellbookItem reads through getAttributeValue.
		return builder.add(AttributeRegistry.SPELL_DAMAGE).add(AttributeRegistry.SPELL_COOLDOWN);
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void readMyData(ValueInput input, CallbackInfo ci) {
		isCrimsonCovenantRingWasReceived = input.getBooleanOr("CrimsonCovenantRingWasReceived", false);
		// A save without these keys loads as the ring not received and a last use at tick -9999.
		voidAmuletLastUse = input.getLongOr("VoidAmuletLastUse", -9999);
	}

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void writeMyData(ValueOutput output, CallbackInfo ci) {
		output.putBoolean("CrimsonCovenantRingWasReceived", isCrimsonCovenantRingWasReceived);
		output.putLong("VoidAmuletLastUse", voidAmuletLastUse);
	}

	@Redirect(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurtOrSimulate(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
	private boolean redirectHurt(Entity entity, DamageSource source, float amount) {
		// The original call runs with the same arguments, and its result is returned as is; the
		// hook only adds the notification after it.
		boolean result = entity.hurtOrSimulate(source, amount);

		if (entity.level().isClientSide() && entity instanceof Monster) {
			RageHandler.playerAttack((ClientLevel) entity.level());
		}

		return result;
	}

	@Inject(method = "animateHurt", at = @At("TAIL"))
	private void onAnimateHurt(float amount, CallbackInfo ci) {
		Player player = (Player)(Object) this;

		// RageHandler works with the client level, so the server returns here; the ClientLevel
		// cast below relies on this check.
		if (!player.level().isClientSide()) return;
		RageHandler.playerDamageTaken((ClientLevel) player.level());
	}

	@ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
	private float onHurtServer(float damage, ServerLevel serverLevel, DamageSource damageSource) {
		Player player = (Player)(Object) this;
		if (!TrinketsApi.getAttachment(player).isEquipped(ItemRegistry.CRIMSON_COVENANT_RING)) return damage;

		// The argument is replaced at the start of hurtServer, so all later damage handling sees
		// the scaled value; with a multiplier of 1.5, 4 damage becomes 6.
		return (float) (damage * CommonConfig.HANDLER.instance().crimsonCovenantRingDamageMultiplier);
	}
}
