// Stand-in for Minecraft's Player (stubs/, see README): inventory, experience, game mode, food
// exhaustion, overlay messages, attack, and saving through ValueOutput/ValueInput (with the
// attributes' permanent modifiers and, for Trinkets, what the player wears). The mod's
// PlayerMixin is applied to this class.
package net.minecraft.world.entity.player;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.puffish.attributesmod.api.PuffishAttributes;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    public float experienceProgress;
    public int totalExperience;
    private final Inventory inventory = new Inventory();
    private GameType gameMode = GameType.SURVIVAL;
    private float exhaustion;
    private Component overlayMessage;

    protected Player(Level level) {
        super(level, createAttributes().build(), 0.6f, 1.8f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A player gets only these attributes here; the game also gives attack speed, luck and
        // interaction ranges, and asking this stub for one of those throws.
        AttributeSupplier.Builder builder = LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.BLOCK_BREAK_SPEED);
        // Puffish's attributes mod gives players its attributes while it is present.
        if (FabricLoader.getInstance().isModLoaded("puffish_attributes")) builder.add(PuffishAttributes.RANGED_DAMAGE).add(PuffishAttributes.STEALTH);
        return builder;
    }

    @Override
    public float getEyeHeight() {
        return 1.62f;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    public GameType gameMode() {
        return gameMode;
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    public void causeFoodExhaustion(float amount) {
        // Always adds, even in creative mode, unlike the game, which skips exhaustion for
        // invulnerable players.
        exhaustion += amount;
    }

    public float getExhaustion() {
        return exhaustion;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessage = message;
    }

    public Component getOverlayMessage() {
        return overlayMessage;
    }

    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    /** The game's rule: points fill the progress bar, rolling levels up or down. */
    public void giveExperiencePoints(int points) {
        experienceProgress += (float) points / getXpNeededForNextLevel();
        totalExperience = Math.max(0, totalExperience + points);
        while (experienceProgress < 0.0f) {
            float missing = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) {
                experienceLevel--;
                experienceProgress = 1.0f + missing / getXpNeededForNextLevel();
            } else {
                experienceProgress = 0.0f;
            }
        }
        while (experienceProgress >= 1.0f) {
            experienceProgress = (experienceProgress - 1.0f) * getXpNeededForNextLevel();
            experienceLevel++;
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    public void attack(Entity target) {
        // Deals the raw attack damage value, with no cooldown, critical hits, enchantments or
        // knockback as the game applies them.
        target.hurtOrSimulate(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    public void animateHurt(float yaw) {
        super.animateHurt(yaw);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Creative players take damage too, unlike the game, where invulnerable abilities block
        // it.
        return super.hurtServer(level, source, amount);
    }

    public void saveWithoutId(ValueOutput output) {
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
        output.putInt("XpLevel", experienceLevel);
        output.putFloat("XpP", experienceProgress);
        output.putInt("XpTotal", totalExperience);
        output.putFloat("Health", getHealth());
        Map<Holder<Attribute>, List<AttributeModifier>> attributes = new LinkedHashMap<>();
        // Saves only permanent modifiers, not base values, which the game also stores.
        for (AttributeInstance instance : getAttributeInstances()) attributes.put(instance.getAttribute(), instance.getPermanentModifiers());
        output.store("attributes", attributes);
        // Trinkets keeps what the player wears with his data.
        output.store("trinkets", TrinketsApi.getAttachment(this).save());
    }

    protected void readAdditionalSaveData(ValueInput input) {
        experienceLevel = input.getIntOr("XpLevel", 0);
        experienceProgress = input.getFloatOr("XpP", 0f);
        totalExperience = input.getIntOr("XpTotal", 0);
        input.<Map<Holder<Attribute>, List<AttributeModifier>>>read("attributes").ifPresent(saved -> saved.forEach((attribute, modifiers) -> modifiers.forEach(getAttribute(attribute)::addOrReplacePermanentModifier)));
        input.<Map<TrinketSlotAccess, ItemStack>>read("trinkets").ifPresent(TrinketsApi.getAttachment(this)::load);
        setHealth(input.getFloatOr("Health", getMaxHealth()));
    }
}
