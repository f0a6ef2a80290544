// Stand-in for Minecraft's dimension type.
package net.minecraft;

public class class_2874 {
    private final double scale;

    public class_2874(double scale) { this.scale = scale; }

    public double method_31110() { return scale; }
}
