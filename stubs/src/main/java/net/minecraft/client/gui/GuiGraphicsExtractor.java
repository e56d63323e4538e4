// Stand-in for Minecraft's GuiGraphicsExtractor (stubs/, see README): records each blit and text
// instead of drawing, and reports textures that are not on the class path.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public record Blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    public final List<Identifier> missingTextures = new ArrayList<>();

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) missingTextures.add(texture);
        blits.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        texts.add(new Text(text, x, y, color));
    }
}
