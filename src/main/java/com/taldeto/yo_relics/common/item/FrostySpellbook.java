/*
 * Frost spell book whose damage, cooldown and XP cost are taken from the config. These values are
 * passed to SpellbookItem with the name "frosty" and the spell damage attribute.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.item.type.SpellbookItem;

import net.minecraft.world.item.Item;

public class FrostySpellbook extends SpellbookItem {

    public FrostySpellbook(Item.Properties settings) {
        super(settings);

        updateAttributes();
    }

    /**
     * The constructor calls this once; being public, it can be called later to pick up new config
     * values.
     */
    public void updateAttributes() {
         setAttributes(CommonConfig.HANDLER.instance().frostySpellDamage, CommonConfig.HANDLER.instance().frostySpellCooldown, CommonConfig.HANDLER.instance().frostySpellXpCost, "frosty", AttributeRegistry.SPELL_DAMAGE);
    }
}
