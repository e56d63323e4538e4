// Stand-in for YACL's ConfigCategory (stubs/, see README).
package dev.isxander.yacl3.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<Option<?>> options) {
}
