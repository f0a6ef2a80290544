// Stand-in for Fabric API's entity renderer registry: entity type to renderer factory.
package net.fabricmc.fabric.api.client.rendereregistry.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class EntityRendererRegistry {
    public static final EntityRendererRegistry INSTANCE = new EntityRendererRegistry();
    private final Map<class_1299<?>, class_5617<?>> factories = new HashMap<>();

    public <T extends class_1297> void register(class_1299<? extends T> type, class_5617<T> factory) { factories.put(type, factory); }

    /**
     * createRenderer is not in Fabric API; it gives null for a type never registered.
     */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<T> createRenderer(class_1299<T> type, class_5617.class_5618 context) {
        class_5617<T> f = (class_5617<T>) factories.get(type);
        return f == null ? null : f.method_32166(context);
    }
}
