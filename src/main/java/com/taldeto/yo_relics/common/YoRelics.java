/*
 * Runs the mod's common start-up: loads the shared config, then registers items, loot injection,
 * the creative tab, effects, attributes and sounds, and starts client setup only on a client.
 */
package com.taldeto.yo_relics.common;

import com.taldeto.yo_relics.common.config.CommonConfig;
import com.taldeto.yo_relics.common.init.AttributeRegistry;
import com.taldeto.yo_relics.common.init.EffectRegistry;
import com.taldeto.yo_relics.common.init.ItemRegistry;
import com.taldeto.yo_relics.common.sound.SoundRegistry;
import com.taldeto.yo_relics.impl.CreativeTabRegistry;
import com.taldeto.yo_relics.impl.LootInjector;
import com.taldeto.yo_relics.impl.PlatformUtil;

public class YoRelics {
	public static final String MOD_ID = "yo_relics";

	public void init() {

		CommonConfig.HANDLER.load();

		ItemRegistry.register();
		LootInjector.register();
		CreativeTabRegistry.register();

		EffectRegistry.register();
		AttributeRegistry.register();

		SoundRegistry.register();

		// Client-only hotkeys and client config stay behind this check.
		if (PlatformUtil.isClient()) {
			YoRelicsClient.clientInit();
		}
	}
}
