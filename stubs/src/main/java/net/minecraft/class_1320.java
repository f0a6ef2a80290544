// Stand-in for Minecraft's entity attribute.
package net.minecraft;

public class class_1320 {
    final double base;

    public class_1320(double base) { this.base = base; }
}
