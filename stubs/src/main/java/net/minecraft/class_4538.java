// Stand-in for Minecraft's read-only view of a world.
package net.minecraft;

public interface class_4538 extends class_1920, class_1941 {
    boolean method_22345(class_238 box);
    class_2874 method_8597();
    boolean method_8608();
}
