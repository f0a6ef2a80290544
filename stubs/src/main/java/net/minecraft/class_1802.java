// Stand-in for Minecraft's vanilla items that the mod uses, registered under minecraft: ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = add("air", new class_1739(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 field_20412 = block("cobblestone", class_2246.field_10445);
    public static final class_1792 field_20389 = block("smooth_stone", class_2246.field_10360);
    public static final class_1792 field_16307 = block("barrel", class_2246.field_16328);
    public static final class_1792 field_8793 = block("redstone_block", class_2246.field_10002);
    public static final class_1792 field_8054 = plain("gunpowder");
    public static final class_1792 field_8675 = plain("iron_nugget");
    public static final class_1792 field_8397 = plain("gold_nugget");
    public static final class_1792 field_8687 = plain("emerald");
    public static final class_1792 field_8155 = plain("quartz");
    public static final class_1792 field_8620 = plain("iron_ingot");
    public static final class_1792 field_8695 = plain("gold_ingot");
    public static final class_1792 field_27022 = plain("copper_ingot");
    public static final class_1792 field_22020 = plain("netherite_ingot");
    public static final class_1792 field_8557 = plain("clock");
    public static final class_1792 field_8639 = add("firework_rocket", new class_1781(new class_1792.class_1793()));

    private static class_1792 plain(String id) { return add(id, new class_1792(new class_1792.class_1793())); }
    private static class_1792 block(String id, class_2248 block) { return add(id, new class_1747(block, new class_1792.class_1793())); }
    private static class_1792 add(String id, class_1792 item) { return class_2378.method_10230(class_2378.field_11142, new class_2960(id), item); }
}
