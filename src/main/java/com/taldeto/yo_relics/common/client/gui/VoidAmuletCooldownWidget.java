/*
 * Draws the void amulet cooldown bar each frame, taking the cooldown length from the common config
 * value in seconds, times 20 for ticks. A background, a fill cropped from the top to the remaining
 * fraction and an optional label are drawn at a slot set by the bar's order in WidgetsHandler's
 * active set. Once the cooldown is over, the bar deregisters itself.
 */
package com.taldeto.yo_relics.common.client.gui;

import com.taldeto.yo_relics.common.client.CooldownHandler;
import com.taldeto.yo_relics.common.client.WidgetsHandler;
import com.taldeto.yo_relics.common.config.ClientConfig;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class VoidAmuletCooldownWidget {
    private static final Identifier BG = Identifier.fromNamespaceAndPath(
            "yo_relics", "textures/gui/bars/void_amulet_cooldown_bg.png"
    );
    private static final Identifier FILL = Identifier.fromNamespaceAndPath(
            "yo_relics", "textures/gui/bars/void_amulet_cooldown_fill.png"
    );
    private static final int width_texture = 8;
    private static final int height_texture = 32;
    private static final int scale = 2;
    private static final boolean on_the_right = true;
    private static final int indent_y = 10;
    private static int indent_x = 0; // if/else subtitles activated
    private static int space = 10;
    private static final int fill_indent = 2;

    private static int BAR_NUMBER = 1;


    public static void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker tickDelta) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // Skipped unless the void bar is flagged active and cooldown bars are enabled in the
        // client config.
        if (!CooldownHandler.voidBarActive) return;
        if (!ClientConfig.HANDLER.instance().cooldownBarsEnabled) return;

        if(mc.options.showSubtitles().get())
        {
            indent_x = 144;
        } else {
            indent_x = 0;
        }

        // Position of the void ID in insertion order, counted from 1; a void bar shown alone is
        // slot 1, 26 units in from the right edge plus any subtitle offset.
        int index = 1;
        for (Integer i : WidgetsHandler.activeWidgetsList) {
            if (i.equals(WidgetsHandler.VOID_BAR_ID)) {
                BAR_NUMBER = index;
                break;
            }
            index++;
        }

        float percent = CooldownHandler.getVoidCooldownLeft(true);
        // With a config value of 30, the cooldown is 600 ticks; 450 elapsed gives 1 - 450/600 =
        // 0.25, and at 600 elapsed it reaches 0 and the bar is removed.
        if (percent <= 0.0f) {
            WidgetsHandler.setActiveVoidWidget(false);
            return;
        }

        int y = mc.getWindow().getGuiScaledHeight() - indent_y - height_texture * scale;
        int x = mc.getWindow().getGuiScaledWidth() - (indent_x + BAR_NUMBER * (space + width_texture * scale));
        int width = width_texture * scale;
        int height = height_texture * scale;
        int width_fill = width_texture * scale - fill_indent * scale * 2;
        int height_fill = height_texture * scale - fill_indent * scale * 2;
        int x_fill = x + fill_indent * scale;
        int y_fill = y + fill_indent * scale;

        // заполнение обрезается сверху пропорционально оставшемуся кулдауну
        int y_fill_corrected = (int) (y_fill + (1.0f - percent) * height_fill);
        int yOffset = (y_fill_corrected - y_fill); // смещение
        int height_fill_corrected = height_fill - yOffset; // сокращение заполнения (на размер обрезки)

        // Background
        graphics.blit(RenderPipelines.GUI_TEXTURED, BG, x, y,
                0.0f, 0.0f, width, height, width, height);

        // Fill
        graphics.blit(RenderPipelines.GUI_TEXTURED, FILL, x_fill, y_fill_corrected,
                0.0f, yOffset, width_fill, height_fill_corrected, width_fill, height_fill);

        if(ClientConfig.HANDLER.instance().timeLeftOnCooldownBars) {
            float secondsLeft = CooldownHandler.getVoidCooldownLeft(false);
            // The same config value sets the seconds: 600 - 450 = 150 ticks is 7.5 s, shown as
            // 7.5.
            String label = String.valueOf( (int) (secondsLeft * 10) / 10f );
            graphics.centeredText(mc.font, label, x + width/2, y - 8, 0xCC_FFFFFF);
        }
    }

}
