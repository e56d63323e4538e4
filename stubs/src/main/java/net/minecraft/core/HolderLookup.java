// Stand-in for Minecraft's HolderLookup (stubs/, see README): the registries handed to loot events.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
