// Stand-in for Minecraft's AttributeSupplier (stubs/, see README): the attributes an entity type has.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> bases;

    private AttributeSupplier(Map<Holder<Attribute>, Double> bases) {
        this.bases = bases;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<Holder<Attribute>, AttributeInstance> createInstances() {
        Map<Holder<Attribute>, AttributeInstance> map = new LinkedHashMap<>();
        bases.forEach((attribute, base) -> map.put(attribute, new AttributeInstance(attribute, base)));
        return map;
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> bases = new LinkedHashMap<>();

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().getDefaultValue());
        }

        public Builder add(Holder<Attribute> attribute, double base) {
            bases.put(attribute, base);
            return this;
        }

        /**
         * Unlike the game's builder, which is frozen after building and throws on any later add,
         * this stub lets adds continue after build().
         */
        public AttributeSupplier build() {
            return new AttributeSupplier(new LinkedHashMap<>(bases));
        }
    }
}
