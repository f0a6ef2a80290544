// Stand-in for Minecraft's buffer renderer: draws nothing.
package net.minecraft;

public class class_286 {
    public static void method_1309(class_287 buffer) {}
}
