// Stand-in for Minecraft's Options (stubs/, see README).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class Options {
    public final KeyMapping keyShift = new KeyMapping("key.sneak", InputConstants.Type.KEYSYM, 340,
            new KeyMapping.Category(Identifier.withDefaultNamespace("movement")));
    /**
     * Only the sneak key is listed here, while the game lists all of its vanilla key mappings.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyShift));
    private final OptionInstance<Boolean> showSubtitles = new OptionInstance<>(false);

    public OptionInstance<Boolean> showSubtitles() {
        return showSubtitles;
    }
}
