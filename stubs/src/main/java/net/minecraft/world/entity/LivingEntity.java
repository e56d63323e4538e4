// Stand-in for Minecraft's LivingEntity (stubs/, see README): attributes, health, ticking
// effects, fire and freeze damage, equipment whose items' modifiers apply, and the damage path
// that fires Fabric's ALLOW_DAMAGE and AFTER_DAMAGE.
package net.minecraft.world.entity;

import eu.pb4.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

    protected LivingEntity(Level level, AttributeSupplier attributes, float width, float height) {
        super(level, width, height);
        this.attributes = attributes.createInstances();
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.SAFE_FALL_DISTANCE)
                .add(Attributes.OXYGEN_BONUS);
    }

    @Override
    public LivingEntity asLivingEntity() {
        return this;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public Collection<AttributeInstance> getAttributeInstances() {
        return attributes.values();
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.id());
        return instance.getValue();
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.clamp(health, 0f, getMaxHealth());
    }

    public void heal(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any instance of the same effect outright and always returns true; the game
        // merges with a stronger or longer one and can refuse the effect.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    /** Swaps the item in a slot; the items' attribute modifiers for that slot come and go with it. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // Modifiers change at once when the item is set, while the game picks up equipment changes
        // during the entity's tick.
        getItemBySlot(slot).getItem().getAttributeModifiers().forEach(slot, (attribute, modifier) -> {
            AttributeInstance instance = getAttribute(attribute);
            if (instance != null) instance.removeModifier(modifier.id());
        });
        equipment.put(slot, stack);
        stack.getItem().getAttributeModifiers().forEach(slot, (attribute, modifier) -> {
            AttributeInstance instance = getAttribute(attribute);
            if (instance != null) instance.addOrUpdateTransientModifier(modifier);
        });
    }

    public void animateHurt(float yaw) {
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // Damage comes off health as given, with no armor, resistance or invulnerability ticks,
        // unlike the game.
        setHealth(health - amount);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        if (health <= 0) die(source);
        return true;
    }

    /**
     * Empty here, so a killed entity drops nothing and is only left with zero health.
     */
    protected void die(DamageSource source) {
    }

    @Override
    public void tick() {
        // Cleared first and never set again within the tick, so the frozen counter always thaws by
        // 2 a server tick; the game sets it from powder snow the entity touches.
        isInPowderSnow = false;
        if (level instanceof ServerLevel serverLevel) {
            tickEffects(serverLevel);
            if (getRemainingFireTicks() > 0) {
                if (getRemainingFireTicks() % 20 == 0) hurtServer(serverLevel, damageSources().source(DamageTypes.ON_FIRE), 1.0f);
                setRemainingFireTicks(getRemainingFireTicks() - 1);
            }
            if (!isInPowderSnow) setTicksFrozen(Math.max(0, getTicksFrozen() - 2));
            if (isFullyFrozen() && tickCount % 40 == 0) hurtServer(serverLevel, damageSources().source(DamageTypes.FREEZE), 1.0f);
        }
        // Trinkets ticks what the entity wears, on both sides.
        TrinketsApi.getAttachment(this).tick();
        super.tick();
    }

    private void tickEffects(ServerLevel serverLevel) {
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            MobEffect type = effect.getEffect().value();
            boolean keep = true;
            if (type.shouldApplyEffectTickThisTick(effect.getDuration(), effect.getAmplifier())) {
                keep = type.applyEffectTick(serverLevel, this, effect.getAmplifier());
            }
            if (!keep || !effect.countDown()) effects.remove(effect.getEffect(), effect);
        }
    }
}
