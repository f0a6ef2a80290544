// Stand-in for Minecraft's screen handler: slots over inventories and the property values it keeps in step.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) { this.type = type; this.field_7763 = syncId; }

    public class_3917<?> method_17358() {
        if (type == null) throw new UnsupportedOperationException("this handler has no type");
        return type;
    }

    public List<class_3913> properties() { return properties; }

    protected static void method_17359(class_1263 inventory, int expected) {
        if (inventory.method_5439() < expected) throw new IllegalArgumentException("inventory of " + inventory.method_5439() + " slots, " + expected + " needed");
    }

    protected void method_17360(class_3913 delegate) { properties.add(delegate); }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);
    public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }
    public boolean method_7604(class_1657 player, int id) { return false; }

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++)
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 in = slot.method_7677();
                int max = Math.min(64, stack.method_7914());
                if (pass == 0 && !in.method_7960() && class_1799.sameKind(in, stack) && in.method_7947() < max) {
                    int n = Math.min(max - in.method_7947(), stack.method_7947());
                    in.method_7933(n);
                    stack.method_7934(n);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && in.method_7960()) {
                    slot.method_7673(stack.method_7971(max));
                    return true;
                }
            }
        return moved;
    }
}
