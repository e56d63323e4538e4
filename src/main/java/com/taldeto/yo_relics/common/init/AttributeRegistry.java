/*
 * Registers two ranged attributes, spell damage and spell cooldown, in the built-in attribute
 * registry. Both default to 0, stay within 0 to 1024 and are synced to clients, and both are
 * registered when the class's static fields initialize.
 */
package com.taldeto.yo_relics.common.init;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class AttributeRegistry {
    public static final Holder<Attribute> SPELL_DAMAGE = register(Identifier.fromNamespaceAndPath("yo_relics", "spell_damage"),
            new RangedAttribute("attribute.name.yo_relics.spell_damage", 0, 0, 1024)
                    .setSyncable(true));
    /**
     * NEGATIVE sentiment marks a higher cooldown value as a drawback rather than a bonus.
     */
    public static final Holder<Attribute> SPELL_COOLDOWN = register(Identifier.fromNamespaceAndPath("yo_relics", "spell_cooldown"),
            new RangedAttribute("attribute.name.yo_relics.spell_cooldown", 0, 0, 1024)
                    .setSyncable(true)
                    .setSentiment(Attribute.Sentiment.NEGATIVE));

    private static Holder<Attribute> register(Identifier id, Attribute attribute) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id, attribute);
    }

    /**
     * The body is empty; calling it loads the class, which runs the static registrations above.
     */
    public static void register() {

    }
}
