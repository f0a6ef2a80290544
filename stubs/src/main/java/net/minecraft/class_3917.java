// Stand-in for Minecraft's screen handler type: makes the client-side handler.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1733> field_17341 = class_2378.method_10230(class_2378.field_17429, new class_2960("shulker_box"), new class_3917<>(class_1733::new));
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) { this.factory = factory; }

    public T createClient(int syncId, class_1661 inventory, class_2540 buf) { return factory.create(syncId, inventory); }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
