/*
 * Registers each of the mod's items in the built-in item registry while this class is being
 * initialized, with every entry stored in a public static constant. Each item is built from
 * properties whose key repeats its registry id, is limited to stacks of one, and may add a rarity
 * and fire resistance. Static fields run top to bottom, so items register in the order written,
 * and the mage hat comes last. Calling the empty register() method is enough to run all of them.
 * The mage hat is the only entry whose class depends on whether geckolib is loaded, and the only
 * one given attribute modifiers here.
 */
package com.taldeto.yo_relics.common.init;

import com.taldeto.yo_relics.common.item.AmethystAglet;
import com.taldeto.yo_relics.common.item.AmethystRing;
import com.taldeto.yo_relics.common.item.AncientWisdom;
import com.taldeto.yo_relics.common.item.CelestialAegis;
import com.taldeto.yo_relics.common.item.CrimsonCovenantRing;
import com.taldeto.yo_relics.common.item.DiamondRing;
import com.taldeto.yo_relics.common.item.DistortedShield;
import com.taldeto.yo_relics.common.item.EmeraldRing;
import com.taldeto.yo_relics.common.item.FallenArcherQuiver;
import com.taldeto.yo_relics.common.item.FireSpellbook;
import com.taldeto.yo_relics.common.item.FrostyShield;
import com.taldeto.yo_relics.common.item.FrostySpellbook;
import com.taldeto.yo_relics.common.item.GoldenAglet;
import com.taldeto.yo_relics.common.item.HunterBelt;
import com.taldeto.yo_relics.common.item.NatureSpellbook;
import com.taldeto.yo_relics.common.item.NetheriteRing;
import com.taldeto.yo_relics.common.item.NetheriteShield;
import com.taldeto.yo_relics.common.item.QuartzRing;
import com.taldeto.yo_relics.common.item.ReinforcedHunterBelt;
import com.taldeto.yo_relics.common.item.SunAmulet;
import com.taldeto.yo_relics.common.item.VoidAmulet;
import com.taldeto.yo_relics.common.item.WaterWalkingBoots;
import com.taldeto.yo_relics.common.item.WitchVial;
import com.taldeto.yo_relics.common.item.armor.ArmorTier;
import com.taldeto.yo_relics.common.item.armor.MageHatGeckolib;
import com.taldeto.yo_relics.common.item.type.SpellbookItem;
import com.taldeto.yo_relics.impl.PlatformUtil;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.ArmorType;

/**
 * Holds the registered instances so other code can refer to the exact objects stored in the
 * registry rather than looking them up by id.
 */
public class ItemRegistry {

    /**
     * The path appears twice in each entry: once as the registry id and once inside the
     * properties' ResourceKey. Keep the two the same when renaming, or the item's own key will
     * name a different entry from the one it is stored under.
     */
    public static final Item NETHERITE_RING = register(
            Identifier.fromNamespaceAndPath("yo_relics", "netherite_ring"),
            new NetheriteRing(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "netherite_ring")
                    ))
                    .stacksTo(1)
            )
    );

    /**
     * Same pattern as the netherite ring. With no rarity set it keeps the default common rarity,
     * and stacksTo(1) keeps each copy in its own slot.
     */
    public static final Item EMERALD_RING = register(
            Identifier.fromNamespaceAndPath("yo_relics", "emerald_ring"),
            new EmeraldRing(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "emerald_ring")
                    ))
                    .stacksTo(1)
            )
    );

    public static final Item DIAMOND_RING = register(
            Identifier.fromNamespaceAndPath("yo_relics", "diamond_ring"),
            new DiamondRing(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "diamond_ring")
                    ))
                    .stacksTo(1)
            )
    );

    public static final Item AMETHYST_RING = register(
            Identifier.fromNamespaceAndPath("yo_relics", "amethyst_ring"),
            new AmethystRing(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "amethyst_ring")
                    ))
                    .stacksTo(1)
            )
    );

    public static final Item QUARTZ_RING = register(
            Identifier.fromNamespaceAndPath("yo_relics", "quartz_ring"),
            new QuartzRing(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "quartz_ring")
                    ))
                    .stacksTo(1)
            )
    );

    /**
     * The aglets use the same single-stack, default-rarity setup as the rings above.
     */
    public static final Item GOLDEN_AGLET = register(
            Identifier.fromNamespaceAndPath("yo_relics", "golden_aglet"),
            new GoldenAglet(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "golden_aglet")
                    ))
                    .stacksTo(1)
            )
    );

    public static final Item AMETHYST_AGLET = register(
            Identifier.fromNamespaceAndPath("yo_relics", "amethyst_aglet"),
            new AmethystAglet(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "amethyst_aglet")
                    ))
                    .stacksTo(1)
            )
    );

    /**
     * RARE only changes how the item's name is coloured. It does not affect stacking or
     * durability.
     */
    public static final Item FROSTY_SHIELD = register(
            Identifier.fromNamespaceAndPath("yo_relics", "frosty_shield"),
            new FrostyShield(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "frosty_shield")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    /**
     * fireResistant lets the dropped item survive fire and lava, as netherite gear does in
     * vanilla. Of the shields, only this one has it.
     */
    public static final Item NETHERITE_SHIELD = register(
            Identifier.fromNamespaceAndPath("yo_relics", "netherite_shield"),
            new NetheriteShield(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "netherite_shield")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .fireResistant()
            )
    );

    /**
     * Same properties as the frosty shield: single stack, rare, not fire resistant.
     */
    public static final Item DISTORTED_SHIELD = register(
            Identifier.fromNamespaceAndPath("yo_relics", "distorted_shield"),
            new DistortedShield(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "distorted_shield")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    /**
     * The amulets, vial, quiver and boots that follow are all single-stack and RARE, with nothing
     * else set.
     */
    public static final Item SUN_AMULET = register(
            Identifier.fromNamespaceAndPath("yo_relics", "sun_amulet"),
            new SunAmulet(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "sun_amulet")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    public static final Item WITCH_VIAL = register(
            Identifier.fromNamespaceAndPath("yo_relics", "witch_vial"),
            new WitchVial(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "witch_vial")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    public static final Item VOID_AMULET = register(
            Identifier.fromNamespaceAndPath("yo_relics", "void_amulet"),
            new VoidAmulet(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "void_amulet")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    public static final Item FALLEN_ARCHER_QUIVER = register(
            Identifier.fromNamespaceAndPath("yo_relics", "fallen_archer_quiver"),
            new FallenArcherQuiver(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "fallen_archer_quiver")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    public static final Item WATER_WALKING_BOOTS = register(
            Identifier.fromNamespaceAndPath("yo_relics", "water_walking_boots"),
            new WaterWalkingBoots(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "water_walking_boots")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    /**
     * One of the two EPIC items, and the only one besides the netherite shield that also resists
     * fire.
     */
    public static final Item CELESTIAL_AEGIS = register(
            Identifier.fromNamespaceAndPath("yo_relics", "celestial_aegis"),
            new CelestialAegis(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "celestial_aegis")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)
                    .fireResistant()
            )
    );

    public static final Item ANCIENT_WISDOM = register(
            Identifier.fromNamespaceAndPath("yo_relics", "ancient_wisdom"),
            new AncientWisdom(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "ancient_wisdom")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    /**
     * The plain belt keeps the default rarity, while its reinforced form below is raised to
     * UNCOMMON, so the two can be told apart by name colour.
     */
    public static final Item HUNTER_BELT = register(
            Identifier.fromNamespaceAndPath("yo_relics", "hunter_belt"),
            new HunterBelt(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "hunter_belt")
                    ))
                    .stacksTo(1)
            )
    );

    public static final Item REINFORCED_HUNTER_BELT = register(
            Identifier.fromNamespaceAndPath("yo_relics", "reinforced_hunter_belt"),
            new ReinforcedHunterBelt(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "reinforced_hunter_belt")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.UNCOMMON)
            )
    );

    /**
     * EPIC without fire resistance, unlike the celestial aegis.
     */
    public static final Item CRIMSON_COVENANT_RING = register(
            Identifier.fromNamespaceAndPath("yo_relics", "crimson_covenant_ring"),
            new CrimsonCovenantRing(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "crimson_covenant_ring")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)
            )
    );


    /**
     * Registry.register returns the same instance it was given, so this cast only narrows the
     * static type. If FireSpellbook stopped extending SpellbookItem, the cast would throw while
     * the class is being initialized, and no item after this point would be registered.
     */
    public static final SpellbookItem FIRE_SPELLBOOK = (SpellbookItem) register(
            Identifier.fromNamespaceAndPath("yo_relics", "fire_spellbook"),
            new FireSpellbook(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "fire_spellbook")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    /**
     * Same narrowing cast as the fire spellbook. The SpellbookItem type lets callers use spellbook
     * members without casting again.
     */
    public static final SpellbookItem FROSTY_SPELLBOOK = (SpellbookItem) register(
            Identifier.fromNamespaceAndPath("yo_relics", "frosty_spellbook"),
            new FrostySpellbook(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "frosty_spellbook")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );

    /**
     * Last of the three spellbooks, all registered as RARE with a single stack.
     */
    public static final SpellbookItem NATURE_SPELLBOOK = (SpellbookItem) register(
            Identifier.fromNamespaceAndPath("yo_relics", "nature_spellbook"),
            new NatureSpellbook(new Item.Properties()
                    .setId(ResourceKey.create(
                            BuiltInRegistries.ITEM.key(),
                            Identifier.fromNamespaceAndPath("yo_relics", "nature_spellbook")
                    ))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            )
    );


    /**
     * Declared after every other item, so it registers last. Its modifiers read AttributeRegistry
     * fields, and touching them makes that class initialize first if it has not already.
     */
    public static final Item MAGE_HAT = registerMageHat();


    /**
     * Single point through which the constant-backed items are registered. It returns the stored
     * instance so the field initializers above can assign it directly.
     */
    private static Item register(Identifier id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }

    /**
     * The body is empty on purpose: calling any static method makes the JVM initialize the class,
     * and that runs every field initializer above. It must therefore be called while the item
     * registry still accepts new entries, and calling it again registers nothing, because
     * initialization runs only once.
     */
    public static void register() {}

    /**
     * Builds one set of properties and registers them under a single id, with either the animated
     * class or a plain Item. Code holding MAGE_HAT sees the same key whichever branch runs.
     */
    private static Item registerMageHat() {
        // Built once and reused by both register calls below, so the hat's id cannot differ
        // between the two branches.
        Identifier id = Identifier.fromNamespaceAndPath("yo_relics", "mage_hat");
        // humanoidArmor sets up the hat as a helmet of the MAGE tier, including its own attribute
        // modifiers. The attributes call that follows sets the same component again, so this list
        // is the one the item keeps, and the armor value must be given here explicitly.
        Item.Properties properties = new Item.Properties()
                .setId(ResourceKey.create(
                        BuiltInRegistries.ITEM.key(),
                        Identifier.fromNamespaceAndPath("yo_relics", "mage_hat")
                ))
                .humanoidArmor(ArmorTier.MAGE, ArmorType.HELMET)
                .attributes(ItemAttributeModifiers.builder()
                        .add(Attributes.ARMOR,
                                new AttributeModifier(
                                        Identifier.fromNamespaceAndPath("yo_relics", "armor_mage_hat"),
                                        2.0D,
                                        AttributeModifier.Operation.ADD_VALUE
                                ),
                                EquipmentSlotGroup.HEAD)
                        .add(AttributeRegistry.SPELL_DAMAGE,
                                new AttributeModifier(
                                        Identifier.fromNamespaceAndPath("yo_relics", "spell_damage_mage_hat"),
                                        0.15D,
                                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                                ),
                                EquipmentSlotGroup.HEAD)
                        .add(AttributeRegistry.SPELL_COOLDOWN,
                                new AttributeModifier(
                                        Identifier.fromNamespaceAndPath("yo_relics", "spell_cooldown_mage_hat"),
                                        -0.1D,
                                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                                ),
                                EquipmentSlotGroup.HEAD)
                        .build()
                );
        // Use the animated model only when GeckoLib is present
        if (PlatformUtil.isModLoaded("geckolib")) {
            // Same properties and id as the fallback below. Only the item class differs, so stats,
            // rarity and the helmet slot do not change with geckolib.
            return Registry.register(BuiltInRegistries.ITEM, id, new MageHatGeckolib(properties));
        }
        // Reached when geckolib is not loaded. A plain Item with these properties still equips as
        // a helmet and applies all three head-slot modifiers: armor +2 from ADD_VALUE, spell
        // damage multiplied by 1.15, so a total of 10 becomes 11.5, and spell cooldown multiplied
        // by 0.9, so 20 becomes 18. Each modifier has its own id, so it stacks with other sources
        // instead of replacing them.
        return Registry.register(BuiltInRegistries.ITEM, id, new Item(properties));
    }
}
