// Stand-in for Minecraft's list of status effects.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5906 = new class_1291(class_4081.field_18271, 0);
}
