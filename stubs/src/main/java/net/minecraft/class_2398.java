// Stand-in for Minecraft's vanilla particle types that the mod uses.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11240 = new class_2394() { };
}
