/*
 * Turns a rage state on and off by adding and removing three attribute modifiers on a player:
 * faster movement, more attack damage and extra armor. Both methods use the same fixed
 * identifiers, so the modifiers added by activateRageForPlayer are the ones that stopRageForPlayer
 * removes. ragesLeft is a static map keyed by player UUID and shared by every caller.
 */
package com.taldeto.yo_relics.common.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class RageServerHandler {
    /**
     * A plain HashMap shared across all players and levels. Nothing in this class reads or writes
     * it.
     */
    public static final Map<UUID, Integer> ragesLeft = new HashMap<>();
    // A full bar's 1200 points, drained 4.5 per tick, last 266 ticks.
    public static final int MAX_RAGE_DURATION = (int) (1200 / 4.5F);
    //speed
    public static final float SPEED_MODIFIER_IN_RAGE = 0.2F;
    public static final Identifier SPEED_MODIFIER_ID = Identifier.fromNamespaceAndPath("yo_relics", "movement_speed_rage");
    //damage
    public static final float DAMAGE_MODIFIER_IN_RAGE = 0.5F;
    public static final Identifier DAMAGE_MODIFIER_ID = Identifier.fromNamespaceAndPath("yo_relics", "attack_damage_rage");
    //armor
    public static final float ARMOR_MODIFIER_IN_RAGE = 4.0F;
    public static final Identifier ARMOR_MODIFIER_ID = Identifier.fromNamespaceAndPath("yo_relics", "resistance_rage");

    /**
     * The modifiers are transient, so they are not saved with the player. Call stopRageForPlayer
     * before activating again, because an attribute holds only one modifier per identifier. With
     * multiplied-total modifiers, a speed of 0.1 becomes 0.12 and a damage of 1.0 becomes 1.5. The
     * armor bonus adds a flat 4 points.
     */
    public static void activateRageForPlayer(Player player) {
        player.getAttribute(Attributes.MOVEMENT_SPEED).addTransientModifier(new AttributeModifier(SPEED_MODIFIER_ID, SPEED_MODIFIER_IN_RAGE, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        player.getAttribute(Attributes.ATTACK_DAMAGE).addTransientModifier(new AttributeModifier(DAMAGE_MODIFIER_ID, DAMAGE_MODIFIER_IN_RAGE, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        player.getAttribute(Attributes.ARMOR).addTransientModifier(new AttributeModifier(ARMOR_MODIFIER_ID, ARMOR_MODIFIER_IN_RAGE, AttributeModifier.Operation.ADD_VALUE));
    }

    /**
     * Removes by identifier only. If rage is not active, the attributes stay unchanged.
     */
    public static void stopRageForPlayer(Player player) {
        player.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(SPEED_MODIFIER_ID);
        player.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(DAMAGE_MODIFIER_ID);
        player.getAttribute(Attributes.ARMOR).removeModifier(ARMOR_MODIFIER_ID);
    }
}
