// Stand-in for Minecraft's BuiltInRegistries (stubs/, see README).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * A plain registry, so an unknown id gives null here, where Minecraft's item registry is
     * defaulted and gives air.
     */
    public static final Registry<Item> ITEM = create("item");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create("creative_mode_tab");
    public static final Registry<SoundEvent> SOUND_EVENT = create("sound_event");
    public static final Registry<Attribute> ATTRIBUTE = create("attribute");
    public static final Registry<MobEffect> MOB_EFFECT = create("mob_effect");

    private static <T> Registry<T> create(String name) {
        return new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)));
    }
}
