// Stand-in for Minecraft's interface of things that stand for an item.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
