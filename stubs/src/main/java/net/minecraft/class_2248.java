// Stand-in for Minecraft's block.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }
    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }
    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

    public String method_9539() {
        class_2960 id = class_2378.field_11146.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override public class_1792 method_8389() { return class_1792.BY_BLOCK.getOrDefault(this, class_1802.field_8162); }

    public static class_2680 method_9531(int rawId) {
        if (rawId >= 0) for (class_2248 block : class_2378.field_11146) {
            List<class_2680> states = block.field_10647.method_11662();
            if (rawId < states.size()) return states.get(rawId);
            rawId -= states.size();
        }
        return class_2246.field_10124.method_9564();
    }

    /**
     * Drops one of the block's own item at its centre, on the server only; Minecraft rolls the
     * block's loot table and scatters the stacks.
     */
    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
        class_1792 item = state.method_26204().method_8389();
        if (world instanceof class_1937 w && !w.field_9236 && item != class_1802.field_8162)
            w.method_8649(new class_1542(w, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item)));
    }

    @Override public String toString() { return "block " + class_2378.field_11146.method_10221(this); }
}
