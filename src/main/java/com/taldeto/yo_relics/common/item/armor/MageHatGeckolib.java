/*
 * Armor item drawn through GeckoLib. It keeps a per-item animation cache and gives GeckoLib a
 * render provider whose armor renderer is built on first use and then reused. No animation
 * controllers are registered, so the model is drawn without animations.
 */
package com.taldeto.yo_relics.common.item.armor;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.util.GeckoLibUtil;
import com.google.common.base.Suppliers;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class MageHatGeckolib extends Item implements GeoItem {
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	public MageHatGeckolib(Properties prop) {
		super(prop);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.geoCache;
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			// Suppliers.memoize builds the renderer on the first call to get and returns that same
			// instance afterwards, so nothing is created until rendering first asks for it.
			private final Supplier<GeoArmorRenderer<MageHatGeckolib, HumanoidRenderState>> renderer = Suppliers.memoize(() -> new GeoArmorRenderer<>(MageHatGeckolib.this));

			@Nullable @Override
			public GeoArmorRenderer<?, ?> getGeoArmorRenderer(ItemStack itemStack, EquipmentSlot equipmentSlot) {
				// Every stack and equipment slot gets the one memoized renderer.
				return this.renderer.get();
			}
		});
	}
}
