// Stand-in for Puffish's attributes mod (stubs/, see README): its two attributes, which players
// carry while the mod is present.
package net.puffish.attributesmod.api;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public final class PuffishAttributes {
    public static final Holder<Attribute> RANGED_DAMAGE = register("ranged_damage");
    public static final Holder<Attribute> STEALTH = register("stealth");

    private static Holder<Attribute> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, Identifier.fromNamespaceAndPath("puffish_attributes", name),
                new RangedAttribute("puffish_attributes.attribute." + name, 1, 0, 1024));
    }
}
