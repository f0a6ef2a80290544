// Stand-in for Minecraft's registry: ids to entries and back, in registration order.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements Iterable<T> {
    public static final class_5321<class_2378<class_1937>> field_25298 = class_5321.root("dimension");
    public static final class_5321<class_2378<class_1959>> field_25114 = class_5321.root("worldgen/biome");
    public static final class_2348<class_2248> field_11146 = new class_2348<>("air");
    public static final class_2348<class_1792> field_11142 = new class_2348<>("air");
    public static final class_2348<class_1299<?>> field_11145 = new class_2348<>("pig");
    public static final class_2348<class_3611> field_11154 = new class_2348<>("empty");
    public static final class_2378<class_2591<?>> field_11137 = new class_2378<>();
    public static final class_2378<class_3414> field_11156 = new class_2378<>();
    public static final class_2378<class_1291> field_11159 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_17429 = new class_2378<>();

    static {
        try { Class.forName("net.minecraft.class_2246"); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }

    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, E extends V> E method_10230(class_2378<V> registry, class_2960 id, E entry) {
        synchronized (registry) {
            if (registry.byId.containsKey(id)) throw new IllegalStateException("id already registered: " + id);
            registry.byId.put(id, entry);
            registry.ids.put(entry, id);
        }
        return entry;
    }

    public synchronized class_2960 method_10221(T entry) { return ids.get(entry); }
    public synchronized T method_10223(class_2960 id) { return byId.get(id); }
    @Override public synchronized Iterator<T> iterator() { return List.copyOf(byId.values()).iterator(); }
}
