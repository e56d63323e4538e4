// Stand-in for Fabric API's CreativeModeTabEvents (stubs/, see README): one output event per tab key.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> key) {
        return EVENTS.computeIfAbsent(key, k -> new Event<>(ls -> output -> ls.forEach(l -> l.modifyOutput(output))));
    }

    public interface ModifyOutput {
        void modifyOutput(CreativeModeTab.Output output);
    }
}
