// Stand-in for Minecraft's vanilla blocks that the mod uses, registered under minecraft: ids (air first).
package net.minecraft;

/**
 * Registers only these five blocks, unlike Minecraft's Blocks, which registers every vanilla
 * block; other ids look up as air.
 */
public class class_2246 {
    public static final class_2248 field_10124 = add("air", class_4970.class_2251.method_9637(class_3614.field_15959).method_9634());
    public static final class_2248 field_10445 = add("cobblestone", class_4970.class_2251.method_9637(class_3614.field_15914).method_29292().method_9629(2, 6));
    public static final class_2248 field_10360 = add("smooth_stone", class_4970.class_2251.method_9637(class_3614.field_15914).method_29292().method_9629(2, 6));
    public static final class_2248 field_16328 = add("barrel", class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2.5F, 2.5F));
    public static final class_2248 field_10002 = add("redstone_block", class_4970.class_2251.method_9637(class_3614.field_15953).method_29292().method_9629(5, 6));

    static {
        try { Class.forName("net.minecraft.class_1802"); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }

    private static class_2248 add(String id, class_4970.class_2251 settings) {
        return class_2378.method_10230(class_2378.field_11146, new class_2960(id), new class_2248(settings));
    }
}
