// Stand-in for Fabric API: registers screen handler types, simple or with opening data (extended).
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.*;

public final class ScreenHandlerRegistry {
    public static <T extends class_1703> class_3917<T> registerSimple(class_2960 id, SimpleClientHandlerFactory<T> factory) {
        return class_2378.method_10230(class_2378.field_17429, id, new class_3917<>(factory::create));
    }

    /** The client handler of an extended type is made only with the opening data the server wrote. */
    public static <T extends class_1703> class_3917<T> registerExtended(class_2960 id, ExtendedClientHandlerFactory<T> factory) {
        return class_2378.method_10230(class_2378.field_17429, id, new class_3917<T>((syncId, inv) -> {
            throw new UnsupportedOperationException("an extended screen handler type needs its opening data");
        }) {
            @Override public T createClient(int syncId, class_1661 inventory, class_2540 buf) { return factory.create(syncId, inventory, buf); }
        });
    }

    @FunctionalInterface
    public interface SimpleClientHandlerFactory<T extends class_1703> { T create(int syncId, class_1661 inventory); }

    @FunctionalInterface
    public interface ExtendedClientHandlerFactory<T extends class_1703> { T create(int syncId, class_1661 inventory, class_2540 buf); }
}
