/*
 * Draws the rage bar each frame from RageHandler's fill ratio, with the fill growing upward from
 * the bottom, in the slot given by its position in WidgetsHandler's active set. Unlike the
 * cooldown bars it ignores the cooldown-bar config option, draws no label and leaves hiding to
 * RageHandler.
 */
package com.taldeto.yo_relics.common.client.gui;

import com.taldeto.yo_relics.common.client.RageHandler;
import com.taldeto.yo_relics.common.client.WidgetsHandler;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class RageBarWidget {
    private static final Identifier BG = Identifier.fromNamespaceAndPath(
            "yo_relics", "textures/gui/bars/rage_bar_bg.png"
    );
    private static final Identifier FILL = Identifier.fromNamespaceAndPath(
            "yo_relics", "textures/gui/bars/rage_bar_fill.png"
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
        // rageBarActive is set through WidgetsHandler each time RageHandler recomputes its fill.
        if (!RageHandler.rageBarActive) return;

        if(mc.options.showSubtitles().get())
        {
            indent_x = 144;
        } else {
            indent_x = 0;
        }

        // Slot counts from 1: with void at slot 1 and rage added next, rage lands at slot 2.
        int index = 1;
        for (Integer i : WidgetsHandler.activeWidgetsList) {
            if (i.equals(WidgetsHandler.RAGE_BAR_ID)) {
                BAR_NUMBER = index;
                break;
            }
            index++;
        }

        float percent = RageHandler.rageBarFillAmount;
        // An empty bar is only skipped here; the widget is removed when the fill update sees zero.
        if (percent <= 0.0f) {
            return;
        }

        int y = mc.getWindow().getGuiScaledHeight() - indent_y - height_texture * scale;
        // Each slot places the bar 10 + 16 = 26 units further left than the one before.
        int x = mc.getWindow().getGuiScaledWidth() - (indent_x + BAR_NUMBER * (space + width_texture * scale));
        int width = width_texture * scale;
        int height = height_texture * scale;
        int width_fill = width_texture * scale - fill_indent * scale * 2;
        int height_fill = height_texture * scale - fill_indent * scale * 2;
        int x_fill = x + fill_indent * scale;
        int y_fill = y + fill_indent * scale;

        // заполнение обрезается сверху пропорционально заполненности полосы
        int y_fill_corrected = (int) (y_fill + (1.0f - percent) * height_fill);
        int yOffset = (y_fill_corrected - y_fill); // смещение
        int height_fill_corrected = height_fill - yOffset; // сокращение заполнения (на размер обрезки)

        // Background
        graphics.blit(RenderPipelines.GUI_TEXTURED, BG, x, y,
                0.0f, 0.0f, width, height, width, height);

        // Fill
        graphics.blit(RenderPipelines.GUI_TEXTURED, FILL, x_fill, y_fill_corrected,
                0.0f, yOffset, width_fill, height_fill_corrected, width_fill, height_fill);
    }

}
