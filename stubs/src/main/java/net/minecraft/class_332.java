// Stand-in for Minecraft's GUI drawing helper: draws nothing; text goes through the font, which records it.
package net.minecraft;

/**
 * Centered text here has no shadow, where Minecraft draws it with one.
 */
public abstract class class_332 {
    public static void method_25300(class_4587 matrices, class_327 font, String text, int centerX, int y, int color) {
        font.method_1729(matrices, text, centerX - font.method_1727(text) / 2, y, color);
    }

    public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {}
}
