// Stand-in for Minecraft's vanilla sound events that the mod uses.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14979 = add("block.beacon.deactivate");
    public static final class_3414 field_19197 = add("block.beacon.activate");
    public static final class_3414 field_15191 = add("item.armor.equip_iron");

    private static class_3414 add(String id) { return class_2378.method_10230(class_2378.field_11156, new class_2960(id), new class_3414(new class_2960(id))); }
}
