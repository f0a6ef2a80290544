// Stand-in for Minecraft's registry key (one object per registry and id).
package net.minecraft;

import java.util.*;

public class class_5321<T> {
    private static final Map<String, class_5321<?>> INTERNED = new HashMap<>();
    private final class_2960 registry, value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    @SuppressWarnings("unchecked")
    private static synchronized <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INTERNED.computeIfAbsent(registry + " " + value, k -> new class_5321<>(registry, value));
    }

    static <T> class_5321<class_2378<T>> root(String id) { return intern(new class_2960("root"), new class_2960(id)); }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return intern(registry.value, value); }

    public class_2960 method_29177() { return value; }

    /**
     * The game's key prints as ResourceKey[registry / value]; this one prints key[registry /
     * value].
     */
    @Override public String toString() { return "key[" + registry + " / " + value + "]"; }
}
