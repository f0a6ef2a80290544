// Stand-in for Minecraft's registry with a default entry for unknown ids and entries.
package net.minecraft;

public class class_2348<T> extends class_2378<T> {
    private final class_2960 fallback;

    public class_2348(String fallback) { this.fallback = new class_2960(fallback); }

    @Override public synchronized class_2960 method_10221(T entry) {
        class_2960 id = super.method_10221(entry);
        return id != null ? id : fallback;
    }

    @Override public synchronized T method_10223(class_2960 id) {
        T entry = id == null ? null : super.method_10223(id);
        return entry != null ? entry : super.method_10223(fallback);
    }
}
