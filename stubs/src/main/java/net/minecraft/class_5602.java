// Stand-in for Minecraft's entity model layer constants.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27577 = new class_5601(new class_2960("player"), "main");
    public static final class_5601 field_27598 = new class_5601(new class_2960("silverfish"), "main");
}
