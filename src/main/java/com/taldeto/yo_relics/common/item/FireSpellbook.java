/*
 * Fire spell book whose damage, cooldown and XP cost come from the config. These values are handed
 * to SpellbookItem together with the name "fire" and the spell damage attribute.
 */
package com.taldeto.yo_relics.common.item;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.item.type.SpellbookItem;

import net.minecraft.world.item.Item;

public class FireSpellbook extends SpellbookItem {

    public FireSpellbook(Item.Properties settings) {
        super(settings);

        updateAttributes();
    }

    /**
     * Public, so it can be called again to re-read the config.
     */
    public void updateAttributes() {
         setAttributes(CommonConfig.HANDLER.instance().fireSpellDamage, CommonConfig.HANDLER.instance().fireSpellCooldown, CommonConfig.HANDLER.instance().fireSpellXpCost, "fire", AttributeRegistry.SPELL_DAMAGE);
    }
}
