// Stand-in for Minecraft's game window: only its scaled size.
package net.minecraft;

public class class_1041 {
    private final int w, h;

    public class_1041(int scaledWidth, int scaledHeight) { w = scaledWidth; h = scaledHeight; }

    public int method_4486() { return w; }
    public int method_4502() { return h; }
}
