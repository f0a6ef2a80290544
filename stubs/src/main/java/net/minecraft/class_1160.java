// Stand-in for Minecraft's float 3-vector: only the axes the mod turns about, whose rotations do nothing.
package net.minecraft;

public class class_1160 {
    /**
     * The three axes hold no components here, so they are interchangeable, unlike Minecraft's
     * distinct unit vectors.
     */
    public static final class_1160 field_20703 = new class_1160(), field_20705 = new class_1160(), field_20707 = new class_1160();

    public class_1158 method_23214(float degrees) { return new class_1158(); }
}
