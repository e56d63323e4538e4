// Stand-in for GeckoLib's GeoRenderProvider (stubs/, see README): the armour rendering asks a
// GeoItem once for its provider, then the provider for the renderer each time it draws.
package com.geckolib.animatable.client;

import com.geckolib.animatable.GeoItem;
import com.geckolib.renderer.GeoArmorRenderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface GeoRenderProvider {
    Map<Item, GeoRenderProvider> PROVIDERS = new HashMap<>();

    default GeoArmorRenderer<?, ?> getGeoArmorRenderer(ItemStack stack, EquipmentSlot slot) {
        return null;
    }

    static GeoRenderProvider of(ItemStack stack) {
        return PROVIDERS.computeIfAbsent(stack.getItem(), item -> {
            GeoRenderProvider[] provider = {new GeoRenderProvider() {}};
            if (item instanceof GeoItem geoItem) geoItem.createGeoRenderer(p -> provider[0] = p);
            return provider[0];
        });
    }
}
