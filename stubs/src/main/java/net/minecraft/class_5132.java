// Stand-in for Minecraft's default attribute set of an entity type.
package net.minecraft;

import java.util.*;

public class class_5132 {
    public static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTES = new HashMap<>();
    final Map<class_1320, Double> values;

    class_5132(Map<class_1320, Double> values) { this.values = values; }

    public static class class_5133 {
        final Map<class_1320, Double> values = new LinkedHashMap<>();

        /**
         * Adding after method_26866 still changes this builder; the game's builder throws once it
         * has been built.
         */
        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(values)); }
    }
}
