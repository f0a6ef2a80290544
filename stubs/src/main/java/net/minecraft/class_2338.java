// Stand-in for Minecraft's block position.
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) { super(x, y, z); }

    /**
     * Always builds a new position, while Minecraft returns the same instance when all three
     * offsets are zero.
     */
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz); }
    public class_2338 method_10080(double dx, double dy, double dz) {
        return new class_2338((int) Math.floor(method_10263() + dx), (int) Math.floor(method_10264() + dy), (int) Math.floor(method_10260() + dz));
    }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    public class_2338 method_10093(class_2350 side) { return method_10069(side.dx, side.dy, side.dz); }
}
