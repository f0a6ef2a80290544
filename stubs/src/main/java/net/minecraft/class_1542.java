// Stand-in for Minecraft's dropped item entity.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    /**
     * The contents argument is dropped here.
     */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 contents) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
    }

    @Override public void method_5773() {
        super.method_5773();
        step(0.04, 0.98, 0.588);
    }
}
