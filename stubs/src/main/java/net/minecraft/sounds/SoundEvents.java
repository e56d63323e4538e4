// Stand-in for Minecraft's SoundEvents (stubs/, see README): the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = holder("item.armor.equip_iron");
    public static final Holder<SoundEvent> ARMOR_EQUIP_GOLD = holder("item.armor.equip_gold");
    public static final Holder<SoundEvent> ARMOR_EQUIP_CHAIN = holder("item.armor.equip_chain");
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = holder("item.armor.equip_leather");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = holder("item.armor.equip_netherite");
    public static final SoundEvent BLAZE_SHOOT = holder("entity.blaze.shoot").value();

    private static Holder<SoundEvent> holder(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
