// Stand-in for the Trinkets library's TrinketAttachment (stubs/, see README): a wearer's slots,
// named group/slot, each taking the items its tag (data/trinkets/tags/item/<group>/<slot>.json)
// lists. Equipping asks canEquip, unequipping canUnequip; worn items' modifiers apply to the
// wearer, named after the slot; worn items tick; drop rules decide what death keeps; the
// wearer's save keeps what he wears.
package eu.pb4.trinkets.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TrinketAttachment {
    private static final String TAGS = "data/trinkets/tags/item/";
    private static Map<String, Set<Identifier>> slotTags;

    private final LivingEntity entity;
    private final Map<TrinketSlotAccess, ItemStack> worn = new LinkedHashMap<>();
    private final Map<String, Double> extraSlots = new HashMap<>();
    private final List<Map.Entry<Holder<Attribute>, Identifier>> applied = new ArrayList<>();

    TrinketAttachment(LivingEntity entity) {
        this.entity = entity;
    }

    /** Every slot named by a tag file, with the item ids it takes. */
    public static synchronized Map<String, Set<Identifier>> slotTags() {
        if (slotTags == null) {
            slotTags = new LinkedHashMap<>();
            for (String path : FabricLoader.getInstance().listResources("data")) {
                if (!path.startsWith(TAGS) || !path.endsWith(".json")) continue;
                String slot = path.substring(TAGS.length(), path.length() - ".json".length());
                try (Reader reader = new InputStreamReader(TrinketAttachment.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
                    for (JsonElement value : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("values")) {
                        slotTags.computeIfAbsent(slot, s -> new HashSet<>()).add(Identifier.parse(value.getAsString()));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return slotTags;
    }

    public int slotCount(String slot) {
        return 1 + (int) Math.round(extraSlots.getOrDefault(slot, 0.0));
    }

    public List<TrinketSlotAccess> equipped(Item item, boolean unused) {
        return worn.entrySet().stream().filter(e -> e.getValue().getItem() == item).map(Map.Entry::getKey).toList();
    }

    public boolean isEquipped(Item item) {
        return !equipped(item, false).isEmpty();
    }

    public Map<TrinketSlotAccess, ItemStack> getWorn() {
        return worn;
    }

    /** Puts the stack into the first free slot whose tag takes it, if the item allows. */
    public boolean equip(ItemStack stack) {
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        for (Map.Entry<String, Set<Identifier>> slot : slotTags().entrySet()) {
            if (!slot.getValue().contains(id)) continue;
            for (int i = 0; i < slotCount(slot.getKey()); i++) {
                TrinketSlotAccess access = new TrinketSlotAccess(this, slot.getKey(), i);
                if (worn.containsKey(access)) continue;
                if (!(stack.getItem() instanceof TrinketCallback item) || !item.canEquip(stack, access, entity)) return false;
                put(access, stack);
                return true;
            }
        }
        return false;
    }

    public boolean unequip(Item item) {
        for (TrinketSlotAccess access : equipped(item, false)) {
            ItemStack stack = worn.get(access);
            if (!((TrinketCallback) item).canUnequip(stack, access, entity)) return false;
            worn.remove(access);
            refreshModifiers();
            ((TrinketCallback) item).onUnequip(stack, access, entity);
            playEquipSound(stack, access);
            return true;
        }
        return false;
    }

    private void put(TrinketSlotAccess access, ItemStack stack) {
        worn.put(access, stack);
        refreshModifiers();
        ((TrinketCallback) stack.getItem()).onEquip(stack, access, entity);
        playEquipSound(stack, access);
    }

    private void playEquipSound(ItemStack stack, TrinketSlotAccess access) {
        Holder<SoundEvent> sound = ((TrinketCallback) stack.getItem()).getEquipSound(stack, access, entity);
        if (sound != null) entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), sound.value(), SoundSource.PLAYERS, 1f, 1f);
    }

    /** Takes off every modifier the worn items gave, then asks each worn item for its modifiers again. */
    public void refreshModifiers() {
        for (Map.Entry<Holder<Attribute>, Identifier> e : applied) {
            AttributeInstance instance = entity.getAttribute(e.getKey());
            if (instance != null) instance.removeModifier(e.getValue());
        }
        applied.clear();
        extraSlots.clear();
        worn.forEach((access, stack) -> {
            Identifier id = Identifier.fromNamespaceAndPath("trinkets", access.slot() + "/" + access.index() + "/");
            ((TrinketCallback) stack.getItem()).forEachTrinketModifier(stack, access, entity, id, (attribute, modifier) -> {
                String slot = SlotAttributes.slotOf(attribute);
                AttributeInstance instance = entity.getAttribute(attribute);
                if (slot != null) {
                    extraSlots.merge(slot, modifier.amount(), Double::sum);
                } else if (instance != null) {
                    instance.addOrUpdateTransientModifier(modifier);
                    applied.add(Map.entry(attribute, modifier.id()));
                }
            });
        });
    }

    public void tick() {
        if (!entity.level().isClientSide()) refreshModifiers();
        new LinkedHashMap<>(worn).forEach((access, stack) -> ((TrinketCallback) stack.getItem()).tick(stack, access, entity));
    }

    /** The client's copy of what the server's entity wears. */
    public void mirror(TrinketAttachment server) {
        wear(server.worn);
        extraSlots.clear();
        extraSlots.putAll(server.extraSlots);
    }

    /** What the wearer's save keeps: the worn items by slot. */
    public Map<TrinketSlotAccess, ItemStack> save() {
        return new LinkedHashMap<>(worn);
    }

    /** A loaded wearer wears again what his save kept, with its modifiers; no equip takes place. */
    public void load(Map<TrinketSlotAccess, ItemStack> saved) {
        wear(saved);
        refreshModifiers();
    }

    private void wear(Map<TrinketSlotAccess, ItemStack> items) {
        worn.clear();
        items.forEach((access, stack) -> worn.put(new TrinketSlotAccess(this, access.slot(), access.index()), stack));
    }

    /** At death: what the drop rules do not keep leaves the wearer. */
    public void dropOnDeath() {
        worn.entrySet().removeIf(e -> ((TrinketCallback) e.getValue().getItem()).getDropRule(e.getValue(), e.getKey(), entity) != TrinketDropRule.KEEP);
        refreshModifiers();
    }

    /** The respawned wearer gets back what death kept. */
    public void copyKeptFrom(TrinketAttachment old) {
        old.worn.forEach((access, stack) -> put(new TrinketSlotAccess(this, access.slot(), access.index()), stack));
    }
}
