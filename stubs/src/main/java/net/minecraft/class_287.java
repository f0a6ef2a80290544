// Stand-in for Minecraft's vertex buffer builder: draws nothing, counts the vertices that reach it.
package net.minecraft;

/**
 * Never checks the order of starting and ending a build, where Minecraft throws
 * IllegalStateException.
 */
public class class_287 implements class_4588 {
    private int vertices;

    public void method_1328(class_293.class_5596 mode, class_293 format) {}
    public void method_1326() {}
    public class_4588 method_22912(double x, double y, double z) { return this; }
    public class_4588 method_22915(float r, float g, float b, float a) { return this; }
    public class_4588 method_22913(float u, float v) { return this; }
    public void method_1344() { vertices++; }

    public int vertices() { return vertices; }
}
