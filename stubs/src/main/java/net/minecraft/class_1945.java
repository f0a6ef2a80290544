// Stand-in for Minecraft's interface of worlds that can be changed.
package net.minecraft;

public interface class_1945 {
    boolean method_22352(class_2338 pos, boolean drop);
    boolean method_8649(class_1297 entity);
}
