// Stand-in for Minecraft's vertex format constants.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1585 = new class_293(), field_20887 = new class_293();
}
