// Stand-in for Minecraft's vertex consumer.
package net.minecraft;

/**
 * method_22918 here neither transforms nor passes on the position, where Minecraft transforms it
 * by the matrix and forwards it.
 */
public interface class_4588 {
    class_4588 method_22912(double x, double y, double z);
    class_4588 method_22915(float r, float g, float b, float a);
    class_4588 method_22913(float u, float v);
    void method_1344();

    default class_4588 method_22918(class_1159 matrix, float x, float y, float z) { return this; }
}
