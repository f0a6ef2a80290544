// Stand-in for Fabric API's handled screen registry: screen handler type to screen factory.
package net.fabricmc.fabric.api.client.screenhandler.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_437;

public final class ScreenRegistry {
    private static final Map<class_3917<?>, Factory<?, ?>> FACTORIES = new HashMap<>();

    public static <H extends class_1703, S extends class_437> void register(class_3917<? extends H> type, Factory<? super H, ? extends S> factory) { FACTORIES.put(type, factory); }

    /**
     * createScreen is not in Fabric API; it gives null when the type has no factory.
     */
    @SuppressWarnings("unchecked")
    public static class_437 createScreen(class_3917<?> type, class_1703 handler, class_1661 inventory, class_2561 title) {
        Factory<class_1703, ?> f = (Factory<class_1703, ?>) FACTORIES.get(type);
        return f == null ? null : f.create(handler, inventory, title);
    }

    @FunctionalInterface
    public interface Factory<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }
}
