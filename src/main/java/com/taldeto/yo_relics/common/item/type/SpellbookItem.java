/*
 * Spellbook trinket that casts a spell when the local player presses the spell key. setAttributes
 * supplies the damage, cooldown, XP cost, type name and damage attribute. These values feed the
 * attribute modifiers granted while worn and the tooltip, and the type name goes into the
 * translation keys and modifier ids. On the client, tick catches the key press and calls
 * spellCast, which checks the shared cooldown in CooldownHandler and the player's XP, then records
 * a new cooldown and sends the spell type through ClientSender.
 */
package com.taldeto.yo_relics.common.item.type;

import com.taldeto.yo_relics.common.YoRelicsClient;
import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.client.WidgetsHandler;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.common.network.ClientSender;
import com.taldeto.yo_relics.common.util.XpUtil;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class SpellbookItem extends Item implements TrinketCallback {
	/**
	 * Key state from the previous client tick; it is a field of the item instance, so every stack
	 * of this item shares it.
	 */
	private boolean spellKeyWasDown = false;
	private int damage;
	private int cooldown;
	private int xpCost;
	private Holder<Attribute> damageAttribute;
	private String type;

	public SpellbookItem(Properties settings) {
		super(settings);
	}

	// For trinket
	@Override
	public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
		TrinketAttachment component = TrinketsApi.getAttachment(entity);
		if (component == null) {
			return true;
		}
		// Any equipped copy found in a slot other than the target one blocks equipping, so the
		// book occupies at most one slot.
		for (TrinketSlotAccess equippedSlot : component.equipped(stack.getItem(), false)) {
			if (!equippedSlot.equals(slot)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean canEquipFromUse(ItemStack stack, LivingEntity entity) {
		return true;
	}

	@Override
	public void forEachTrinketModifier(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity, Identifier id, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
		// Both modifier ids end with the type name, so each spellbook type adds its own pair; a
		// type named fire gives ids ending in yo_relics/damage_fire_spellbook and
		// yo_relics/spell_cooldown_fire_spellbook.
		consumer.accept(
				damageAttribute, new AttributeModifier(id.withSuffix("yo_relics/damage_" + type + "_spellbook"), damage, AttributeModifier.Operation.ADD_VALUE)
		);
		consumer.accept(
				AttributeRegistry.SPELL_COOLDOWN, new AttributeModifier(id.withSuffix("yo_relics/spell_cooldown_" + type + "_spellbook"), cooldown, AttributeModifier.Operation.ADD_VALUE)
		);
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
		consumer.accept(Component.translatable("item.yo_relics." + type + "_spellbook.desc", YoRelicsClient.SPELL.getTranslatedKeyMessage()).withColor(0xAAAAAA));
		consumer.accept(Component.translatable("tooltip.yo_relics.spell_xp_cost", xpCost).withColor(0x5555FF));
		consumer.accept(Component.empty());
	}

	@Override
	public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
		Level world = entity.level();
		if (world.isClientSide()) {
			// The key is the local player's, so other wearers seen on this client do not cast.
			if (entity != Minecraft.getInstance().player) return;
			boolean down = YoRelicsClient.SPELL.isDown();
			// A cast happens only when the key goes from up to down, so holding the key casts once
			// rather than on every tick.
			if (down && !spellKeyWasDown) {
				spellCast(world, (Player) entity, stack);
			}
			spellKeyWasDown = down;
		}
	}

	@Override
	public Holder<SoundEvent> getEquipSound(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
		return SoundEvents.ARMOR_EQUIP_LEATHER;
	}

	public boolean spellCast(Level world, Player player, ItemStack stack) {
		long lastUse = CooldownHandler.spellLastUse;
		// Times are in game ticks: with the last use at tick 1000 and a stored cooldown of 100,
		// the next cast is possible from tick 1100.
		if (world.getGameTime() - lastUse >= CooldownHandler.spellLastCooldown) {
			boolean notNeededXp = player.isCreative() || ancientWisdomEquipped(player);
			if (!notNeededXp && XpUtil.getTotalXp(player.experienceLevel, player.experienceProgress) < xpCost) {
				player.sendOverlayMessage(Component.translatable("message.yo_relics.not_enough_experience").withColor(0xFFBD1E1E));
				// Returning here leaves the cooldown fields untouched, so a cast refused for lack
				// of XP starts no wait.
				return false;
			}
			WidgetsHandler.setActiveSpellWidget(true);
			CooldownHandler.spellLastUse = world.getGameTime();
			// The attribute value is multiplied by 20 to get ticks, and the int cast truncates: a
			// value of 2.5 gives 50 ticks, and 1.01 gives 20.
			CooldownHandler.spellLastCooldown = (int) (player.getAttributeValue(AttributeRegistry.SPELL_COOLDOWN) * 20.0);
			ClientSender.castSpell(type);
			return true;
		}
		return false;
	}

	public static boolean ancientWisdomEquipped(Player player) {
		final TrinketAttachment component = TrinketsApi.getAttachment(player);
		if (component != null) {
			return component.isEquipped(ItemRegistry.ANCIENT_WISDOM);
		}
		return false;
	}

	/**
	 * Must run before the item is worn or its tooltip is shown, because the modifiers, tooltip and
	 * cast read only these fields.
	 */
	public void setAttributes(int damage, int cooldown, int xpCost, String type, Holder<Attribute> damageAttribute) {
		this.damage = damage;
		this.cooldown = cooldown;
		this.xpCost = xpCost;
		this.type = type;
		this.damageAttribute = damageAttribute;
	}

	public void updateAttributes() {}
}
