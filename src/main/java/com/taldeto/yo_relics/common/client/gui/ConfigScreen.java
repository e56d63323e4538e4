/*
 * Shows a settings screen for two client-side boolean options, edited on local copies and written
 * to the client config only on reset or close. The constructor snapshots the current values from
 * DynamicConfigHandler and resolves the on/off words once. method_25426 lays out two toggles, two
 * file-reveal buttons, a reset button and a close button in two 200-wide columns, and toggleButton
 * flips both a label and its local copy. Closing saves through DynamicConfigHandler.setClient and
 * returns to the parent screen, while reset loads the ClientConfig.Values defaults, saves them and
 * rebuilds the layout.
 */
package com.taldeto.yo_relics.common.client.gui;

import com.taldeto.yo_relics.common.config.ClientConfig;
import com.taldeto.yo_relics.common.config.DynamicConfigHandler;
import com.taldeto.yo_relics.common.util.FileOpenUtil;
import com.taldeto.yo_relics.impl.PlatformUtils;

import java.io.File;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
	private final class_437 parent;
	/**
	 * Copied once when the screen is built; toggles change only this copy, and
	 * DynamicConfigHandler sees the change only when SaveConfig runs.
	 */
	private boolean cooldown_bars_enabled = DynamicConfigHandler.cooldown_bars_enabled;
	private boolean time_left_on_cooldown_bars = DynamicConfigHandler.time_left_on_cooldown_bars;
	/**
	 * Translated once here; toggleButton detects the state by whether a label ends with on, so
	 * labels must carry these same strings as their suffix.
	 */
	private final String on;
	private final String off;
	private class_2561 labelClient;
	private class_2561 labelNote;

	public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Config"));
		this.parent = parent;
		on = class_2561.method_43471("options.on").getString();
		off = class_2561.method_43471("options.off").getString();
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// Runs before any widget is added, since ResetConfig calls this method again on the open
		// screen and the layout is then built anew from the local copies.
		this.method_37067();

		int colWidth = 200;
		int colSpacing = 20;
		// Centers two 200-wide columns with a 20 gap: for a width of 640, startX = 320 - 200 - 10
		// = 110, so the left column spans 110 to 310 and the right one starts at 330.
		int startX = this.field_22789 / 2 - colWidth - colSpacing / 2;
		int startY = this.field_22790 / 4;

		var partSettingLabelTextRight = ": " + on;
		var partSettingLabelTextLeft = ": " + off;

		int x = startX;
		int y = startY;
		// The toggles go in the right column; startX stays for the left-column buttons at the
		// bottom.
		x = startX + colWidth + colSpacing;

		// Add boolean buttons
		boolean ev = cooldown_bars_enabled;
		// The label reads the local copies, so a rebuild shows the values that will be saved.
		var enabled = (!ev ? partSettingLabelTextLeft : partSettingLabelTextRight);
		// Clicking passes 1 so toggleButton updates cooldown_bars_enabled; the label is the
		// translated name plus ": " and the on or off word.
		method_37063(class_4185.method_46430(class_2561.method_43471("settings.yo_relics.cooldown_bars_enabled").method_27693(enabled), button -> toggleButton(button, 1)).method_46434(x, y, colWidth, 20).method_46431());
		y += 25;

		ev = time_left_on_cooldown_bars;
		enabled = (!ev ? partSettingLabelTextLeft : partSettingLabelTextRight);
		method_37063(class_4185.method_46430(class_2561.method_43471("settings.yo_relics.time_left_on_cooldown_bars").method_27693(enabled), button -> toggleButton(button, 2)).method_46434(x, y, colWidth, 20).method_46431());
		y += 25;

		labelClient = class_2561.method_43470("Client");

		// Note in case the user wants to edit manually
		labelNote = class_2561.method_43471("settings.yo_relics.file_note");

		// Buttons revealing the config files
		method_37063(class_4185.method_46430(class_2561.method_43471("settings.yo_relics.open_file").method_27693(" (common)"), button -> FileOpenUtil.revealConfigFile(new File(PlatformUtils.getConfigDir().resolve("yo_relics-common" + ".json").toUri()))).method_46434(startX, this.field_22790 - 90, colWidth, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("settings.yo_relics.open_file").method_27693(" (client)"), button -> FileOpenUtil.revealConfigFile(new File(PlatformUtils.getConfigDir().resolve("yo_relics-client" + ".json").toUri()))).method_46434(x, this.field_22790 - 90, colWidth, 20).method_46431());

		// Reset Button
		method_37063(class_4185.method_46430(class_2561.method_43471("settings.yo_relics.reset_settings"), button -> ResetConfig()).method_46434(startX, this.field_22790 - 65, colWidth, 20).method_46431());
		// Done button
		method_37063(class_4185.method_46430(class_2561.method_43471("settings.yo_relics.save_and_close"), button -> method_25419()).method_46434(x, this.field_22790 - 65, colWidth, 20).method_46431());
	}

	/**
	 * Reads the state back from the label: with on = "On", "Name: On" ends with on, so "On"
	 * becomes "Off" and the copy is set to false; the reverse sets true. Numbers other than 1 or 2
	 * change only the label. The new label is a literal built from the rendered string.
	 */
	private void toggleButton(class_4185 button, int configValueNumber) {
		var text = button.method_25369().getString();
		var value = text.endsWith(on);
		button.method_25355(class_2561.method_43470(text.replace(value ? on : off, value ? off : on)));
		if (configValueNumber == 1) {
			cooldown_bars_enabled = !value;
		} else if (configValueNumber == 2) {
			time_left_on_cooldown_bars = !value;
		}
	}

	@Override
	public void method_25394(class_332 poseStack, int mouseX, int mouseY, float partialTicks) {
		// Repeats the layout math of method_25426 so the labels line up with the buttons.
		int colWidth = 200;
		int colSpacing = 20;
		int startX = this.field_22789 / 2 - colWidth - colSpacing / 2;

		super.method_25394(poseStack, mouseX, mouseY, partialTicks);
		// 15 above the first toggle row at height / 4, over the right column; the note sits 110
		// above the bottom, 20 above the file buttons.
		int labelY = this.field_22790 / 4 - 15;
		poseStack.method_27535(field_22793, labelClient, startX + colWidth + colSpacing, labelY, -1);
		poseStack.method_27535(field_22793, labelNote, startX, this.field_22790 - 110, -1);
	}

    /**
     * The close button calls this too, so each close through it saves before the parent screen is
     * shown.
     */
    public void method_25419() {
		// Apply changes immediately
		SaveConfig();
		class_310.method_1551().method_1507(parent);
	}

	private void ResetConfig() {
		// A fresh ClientConfig.Values supplies the default for each option.
		cooldown_bars_enabled = new ClientConfig.Values().cooldown_bars_enabled;
		time_left_on_cooldown_bars = new ClientConfig.Values().time_left_on_cooldown_bars;
		// A reset is saved at once; the rebuild then labels the buttons from the local copies.
		SaveConfig();
		method_25426();
	}

	/**
	 * One setClient call updates both static fields and the saved client config.
	 */
	private void SaveConfig() {
		DynamicConfigHandler.setClient(cooldown_bars_enabled, time_left_on_cooldown_bars);
	}
}
