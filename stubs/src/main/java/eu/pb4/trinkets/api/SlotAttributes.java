// Stand-in for the Trinkets library's SlotAttributes (stubs/, see README): one attribute per slot
// name whose modifiers add slots of that name.
package eu.pb4.trinkets.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public final class SlotAttributes {
    private static final Map<String, Holder<Attribute>> BY_SLOT = new HashMap<>();

    public static synchronized Holder<Attribute> createAttributeForSlot(String slot) {
        return BY_SLOT.computeIfAbsent(slot, s -> new Holder<>(Identifier.fromNamespaceAndPath("trinkets", s),
                new RangedAttribute("trinkets.slot." + s.replace('/', '.'), 0, -64, 64)));
    }

    /** The slot name an attribute adds to, or null when it is no slot attribute. */
    static synchronized String slotOf(Holder<Attribute> attribute) {
        for (Map.Entry<String, Holder<Attribute>> e : BY_SLOT.entrySet()) if (e.getValue() == attribute) return e.getKey();
        return null;
    }
}
