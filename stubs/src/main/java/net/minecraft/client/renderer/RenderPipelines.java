// Stand-in for Minecraft's RenderPipelines (stubs/, see README): names only, nothing is drawn.
package net.minecraft.client.renderer;

public class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";
}
