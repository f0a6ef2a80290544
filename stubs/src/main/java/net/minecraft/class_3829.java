// Stand-in for Minecraft's interface of things that can be cleared.
package net.minecraft;

public interface class_3829 {
    void method_5448();
}
