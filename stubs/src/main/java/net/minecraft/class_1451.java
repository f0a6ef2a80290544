// Stand-in for Minecraft's cat.
package net.minecraft;

public class class_1451 extends class_1321 {
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) { super(type, world); }

    /**
     * Always the tabby texture here, while Minecraft's cat picks it by variant.
     */
    public class_2960 method_16092() { return new class_2960("textures/entity/cat/tabby.png"); }

    public class_1451 method_6573(class_3218 world, class_1296 other) { return class_1299.field_16281.method_5883(world); }

    @Override public class_1296 method_5613(class_3218 world, class_1296 other) { return method_6573(world, other); }
}
