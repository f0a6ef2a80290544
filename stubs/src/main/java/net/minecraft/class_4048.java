// Stand-in for Minecraft's entity size.
package net.minecraft;

public class class_4048 {
    public final float field_18067, field_18068;

    public class_4048(float width, float height) {
        field_18067 = width;
        field_18068 = height;
    }

    /**
     * Minecraft marks these dimensions as not fixed; this stub keeps no such flag.
     */
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height); }
}
