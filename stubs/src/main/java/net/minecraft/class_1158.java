// Stand-in for Minecraft's rotation quaternion.
package net.minecraft;

public class class_1158 {
    final float x, y, z, w;

    public class_1158(class_1160 axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) (Math.PI / 180);
        float s = (float) Math.sin(angle / 2);
        x = axis.x * s; y = axis.y * s; z = axis.z * s; w = (float) Math.cos(angle / 2);
    }
}
