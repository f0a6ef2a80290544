// Stand-in for Minecraft's item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();
    private final int stackLimit;
    final class_1761 group;

    public class_1792(class_1793 settings) { stackLimit = settings.stackLimit; group = settings.group; }

    @Override public class_1792 method_8389() { return this; }
    public int method_7882() { return stackLimit; }
    /**
     * Always false here, while in Minecraft an item with food settings is food.
     */
    public boolean method_19263() { return false; }
    public String method_7876() {
        class_2960 id = class_2378.field_11142.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
    public int method_7881(class_1799 stack) { return 0; }

    @Override public String toString() { return String.valueOf(class_2378.field_11142.method_10221(this)); }

    public static class class_1793 {
        int stackLimit = 64;
        class_1761 group;

        public class_1793 method_7889(int maxCount) { stackLimit = maxCount; return this; }
        public class_1793 method_7892(class_1761 group) { this.group = group; return this; }
    }
}
