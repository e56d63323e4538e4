/*
 * Holds the mod's shared gameplay tuning values as public instance fields and links them to YACL
 * through the static HANDLER, which reads and writes them as JSON5 in the loader's config
 * directory. Each field carries @SerialEntry so the serializer persists it, @AutoGen so YACL
 * builds an editor entry in the "common" category under the named group, and a slider annotation
 * that sets the editor's bounds and step. The field initialisers are the values a fresh instance
 * holds before anything is loaded. copyConfig moves every instance value from one CommonConfig
 * into another by reflection, so a new field is covered without changing it.
 */
package com.taldeto.yo_relics.common.config;

import com.taldeto.yo_relics.common.util.LoggerUtil;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen;
import dev.isxander.yacl3.config.v2.api.autogen.FloatSlider;
import dev.isxander.yacl3.config.v2.api.autogen.IntSlider;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

public class CommonConfig {
    /**
     * Built once when the class loads, under the id yo_relics:common_config. The serializer lambda
     * resolves the file against FabricLoader's config directory as yo_relics-common.json5, and
     * setJson5(true) uses JSON5 rather than strict JSON. The field is static, so copyConfig never
     * touches it.
     */
    public static ConfigClassHandler<CommonConfig> HANDLER = ConfigClassHandler.createBuilder(CommonConfig.class)
            .id(Identifier.fromNamespaceAndPath("yo_relics", "common_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("yo_relics-common.json5"))
                    .setJson5(true)
                    .build())
            .build();

    /**
     * Slider bounds only shape the generated editor; nothing in this class checks values read from
     * the file, so a hand-edited entry outside min..max is kept as written.
     */
    @SerialEntry
    @AutoGen(group = "jewelry", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 0.01f)
    public float amethystRingOxygenBonus = 0.6f;

    @SerialEntry
    @AutoGen(group = "jewelry", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 0.01f)
    public float diamondRingDamageBonus = 1.0f;

    /**
     * A step of 1 on a float slider lets the editor offer only whole numbers from 0 to 10, though
     * the stored type stays float.
     */
    @SerialEntry
    @AutoGen(group = "jewelry", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1f)
    public float emeraldRingHealthBonus = 2.0f;

    @SerialEntry
    @AutoGen(group = "jewelry", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1f)
    public float netheriteRingArmorBonus = 3.0f;

    @SerialEntry
    @AutoGen(group = "jewelry", category = "common")
    @FloatSlider(min = 0f, max = 2f, step = 0.01f)
    public float quartzRingBlockBreakSpeedBonus = 0.15f;

    @SerialEntry
    @AutoGen(group = "jewelry", category = "common")
    @FloatSlider(min = 0f, max = 1f, step = 0.01f)
    public float goldenAgletSpeedBonus = 0.05f;

    @SerialEntry
    @AutoGen(group = "jewelry", category = "common")
    @IntSlider(min = 0, max = 10, step = 1)
    public int amethystAgletSafeFallDistanceBonus = 2;

    // Shield configs
    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1.0f)
    public float distortedShieldArmorBonus = 2.0f;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1.0f)
    public float frostyShieldArmorBonus = 7.0f;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 1f, step = 0.1f)
    public float frostyShieldKnockbackResistanceBonus = 0.2f;

    /**
     * The range reaches down to -1 because the default of -0.15 is negative; the minimum has to
     * stay below zero for the editor to cover it.
     */
    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = -1f, max = 1f, step = 0.01f)
    public float frostyShieldSpeedBonus = -0.15f;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1.0f)
    public float netheriteShieldArmorBonus = 4.0f;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 1f, step = 0.1f)
    public float netheriteShieldKnockbackResistanceBonus = 1.0f;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 1f, step = 0.1f)
    public float celestialAegisKnockbackResistanceBonus = 1.0f;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1.0f)
    public float celestialAegisArmorBonus = 8.0f;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1.0f)
    public float celestialAegisHealthBonus = 4.0f;

    /**
     * Dash cooldowns are whole numbers from 0 to 30 in the editor; the unit is set by whatever
     * code reads them.
     */
    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @IntSlider(min = 0, max = 30, step = 1)
    public int dashDistortedShieldCooldown = 5;

    @SerialEntry
    @AutoGen(group = "shields", category = "common")
    @IntSlider(min = 0, max = 30, step = 1)
    public int dashCelestialAegisCooldown = 4;

    // Relics configs
    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @FloatSlider(min = 0f, max = 1f, step = 0.01f)
    public float fallenArcherQuiverDamageBonus = 0.10f;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @FloatSlider(min = 0f, max = 1f, step = 0.01f)
    public float fallenArcherQuiverStealthBonus = 0.20f;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @FloatSlider(min = 0f, max = 1f, step = 0.01f)
    public float fallenArcherQuiverSaveArrowChance = 0.30f;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @FloatSlider(min = -1f, max = 1f, step = 0.01f)
    public float sunAmuletSpellDamageBonus = 0.05f;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1.0f)
    public float hunterBeltArmorBonus = 1.0f;

    /**
     * Held as an int on a 0 to 100 scale, unlike the 0 to 1 float fractions used by the fallen
     * archer quiver fields above.
     */
    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @IntSlider(min = 0, max = 100, step = 1)
    public int hunterBeltLootingChanceBonus = 40;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @FloatSlider(min = 0f, max = 10f, step = 1.0f)
    public float reinforcedHunterBeltArmorBonus = 2.0f;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @IntSlider(min = 0, max = 100, step = 1)
    public int reinforcedHunterBeltLootingChanceBonus = 60;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @IntSlider(min = 0, max = 10, step = 1)
    public int reinforcedHunterBeltAmuletSlotBonus = 1;

    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @IntSlider(min = 0, max = 400, step = 1)
    public int voidAmuletCooldown = 180;

    /**
     * Signed, with a range of -10 to 10 and a default of -1, so reading code gets a negative
     * amount unless it is changed.
     */
    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @IntSlider(min = -10, max = 10, step = 1)
    public int voidAmuletHealthReduction = -1;

    /**
     * Another signed float; the default of -0.07 sits inside the -1 to 1 slider range.
     */
    @SerialEntry
    @AutoGen(group = "relics", category = "common")
    @FloatSlider(min = -1f, max = 1f, step = 0.01f)
    public float ancientWisdomSpellCooldown = -0.07f;

    // Spell books configs
    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 30, step = 1)
    public int fireSpellCooldown = 8;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 40, step = 1)
    public int fireSpellXpCost = 3;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 10, step = 1)
    public int fireSpellDamage = 5;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 30, step = 1)
    public int frostySpellCooldown = 10;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 40, step = 1)
    public int frostySpellXpCost = 4;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 10, step = 1)
    public int frostySpellDamage = 6;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 30, step = 1)
    public int natureSpellCooldown = 11;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 40, step = 1)
    public int natureSpellXpCost = 7;

    @SerialEntry
    @AutoGen(group = "spellbooks", category = "common")
    @IntSlider(min = 0, max = 10, step = 1)
    public int natureSpellDamage = 9;

    /**
     * The crimson covenant ring has its own group, so its two entries appear apart from the relics
     * group in the editor; the multiplier runs from 0 to 5 with a default of 1.4.
     */
    @SerialEntry
    @AutoGen(group = "crimson_covenant_ring", category = "common")
    @FloatSlider(min = 0f, max = 5f, step = 0.01f)
    public float crimsonCovenantRingDamageMultiplier = 1.4f;

    @SerialEntry
    @AutoGen(group = "crimson_covenant_ring", category = "common")
    @IntSlider(min = -10, max = 10, step = 1)
    public int crimsonCovenantRingHealthReduction = -1;

    /**
     * Copies values field by field instead of swapping instances, so code that already holds a
     * reference to the target sees the new values. Both arguments must be non-null, since get or
     * set on null for an instance field throws a NullPointerException that is not caught here.
     */
    public static void copyConfig(CommonConfig from, CommonConfig to) {
        for (Field field : CommonConfig.class.getDeclaredFields()) {
            // Skips HANDLER and any other static field, which belongs to the class rather than to
            // either instance.
            if (Modifier.isStatic(field.getModifiers())) continue;
            // Lets the copy also reach non-public instance fields; the current ones are all
            // public.
            field.setAccessible(true);
            try {
                // Each value is boxed by get and unboxed by set, so the float and int fields copy
                // by value; a reference-typed field would share the same object.
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                // A failure is logged and the loop goes on, so the target can end up with some
                // fields copied and the rest left as they were.
                LoggerUtil.errorWithException("Failed to copy field " + field.getName(), e);
            }
        }
    }
}
