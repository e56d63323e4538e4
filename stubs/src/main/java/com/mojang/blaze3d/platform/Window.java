// Stand-in for Minecraft's Window (stubs/, see README): only its GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    private int guiScaledWidth = 427;
    private int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }

    public void setGuiScaledSize(int width, int height) {
        guiScaledWidth = width;
        guiScaledHeight = height;
    }
}
