// Stand-in for YACL's YACLScreen (stubs/, see README): saving applies the changed options, then
// runs the save action.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.client.gui.screens.Screen;

/**
 * This stub builds no widgets and draws nothing, whereas YACL's screen lays out each category as a
 * tab of option controls.
 */
public class YACLScreen extends Screen {
    public final YetAnotherConfigLib config;
    public final Screen parent;

    public YACLScreen(YetAnotherConfigLib config, Screen parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    public Option<?> option(String fieldName) {
        for (ConfigCategory category : config.categories()) {
            for (Option<?> option : category.options()) if (option.fieldName().equals(fieldName)) return option;
        }
        throw new IllegalArgumentException("No option " + fieldName);
    }

    public void saveChanges() {
        for (ConfigCategory category : config.categories()) {
            for (Option<?> option : category.options()) if (option.changed()) option.applyValue();
        }
        config.saveFunction().run();
    }
}
