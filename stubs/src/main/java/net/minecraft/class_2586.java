// Stand-in for Minecraft's block entity.
package net.minecraft;

/**
 * method_5431 does nothing here, where Minecraft, once a world is set, marks the chunk for saving
 * and updates nearby comparators.
 */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 state;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.field_11867 = pos; this.state = state; }

    public class_2591<?> method_11017() { return type; }
    public void method_31662(class_1937 world) { field_11863 = world; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return state; }
    public void method_31664(class_2680 state) { this.state = state; }
    public void method_5431() { }

    public void method_11014(class_2487 nbt) { }
    public class_2487 method_11007(class_2487 nbt) {
        nbt.method_10582("id", String.valueOf(class_2378.field_11137.method_10221(type)));
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }
}
