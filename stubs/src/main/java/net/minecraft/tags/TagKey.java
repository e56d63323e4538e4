// Stand-in for Minecraft's TagKey (stubs/, see README).
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {
}
