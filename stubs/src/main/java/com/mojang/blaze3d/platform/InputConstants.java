// Stand-in for Minecraft's InputConstants (stubs/, see README).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }

    public record Key(int getValue) {
    }
}
