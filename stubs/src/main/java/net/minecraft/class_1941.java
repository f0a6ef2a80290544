// Stand-in for Minecraft's view of collisions.
package net.minecraft;

public interface class_1941 extends class_1922 {
    boolean method_8606(class_1297 entity);
}
