// Stand-in for Minecraft's Monster (stubs/, see README): a plain hostile mob to fight (concrete
// here, abstract in the game).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Monster extends LivingEntity {
    public Monster(Level level) {
        super(level, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 2.0).build(), 0.6f, 1.95f);
    }
}
