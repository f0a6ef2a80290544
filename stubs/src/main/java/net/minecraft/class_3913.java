// Stand-in for Minecraft's indexed integer values a screen handler keeps in step.
package net.minecraft;

public interface class_3913 {
    int method_17390(int index);
    void method_17391(int index, int value);
    int method_17389();
}
