/*
 * Nature spell book that takes its damage, cooldown and XP cost from the config. It passes them to
 * SpellbookItem with the name "nature" and the spell damage attribute.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.item.type.SpellbookItem;

import net.minecraft.world.item.Item;

public class NatureSpellbook extends SpellbookItem {

    public NatureSpellbook(Item.Properties settings) {
        super(settings);

        updateAttributes();
    }

    /**
     * Runs once from the constructor and can be called again to re-read the config.
     */
    public void updateAttributes() {
         setAttributes(CommonConfig.HANDLER.instance().natureSpellDamage, CommonConfig.HANDLER.instance().natureSpellCooldown, CommonConfig.HANDLER.instance().natureSpellXpCost, "nature", AttributeRegistry.SPELL_DAMAGE);
    }
}
