// Stand-in for Minecraft's entity renderer factory and its context.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> method_32166(class_5618 context);

    class class_5618 {
        /**
         * Any layer gives a new empty part here; the game bakes the model registered for that
         * layer.
         */
        public class_630 method_32167(class_5601 layer) { return new class_630(new ArrayList<>(), new HashMap<>()); }
    }
}
