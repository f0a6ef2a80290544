// Stand-in for Minecraft's player.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inv = new class_1661(this);
    private final class_1656 abil = new class_1656();
    private final List<class_2561> messages = new ArrayList<>();
    public class_1703 field_7512;

    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    public class_1661 method_31548() { return inv; }
    public class_1656 method_31549() { return abil; }
    public List<class_2561> messages() { return messages; }
    public void method_7353(class_2561 message, boolean actionBar) { messages.add(message); }
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    @Override public class_1799 method_6118(class_1304 slot) {
        class_1661 i = method_31548();
        return slot.armor ? i.field_7548.get(slot.index) : slot.index == 0 ? i.field_7547.get(i.field_7545) : i.field_7544.get(0);
    }
    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        class_1661 i = method_31548();
        if (slot.armor) i.field_7548.set(slot.index, stack);
        else if (slot.index == 0) i.field_7547.set(i.field_7545, stack);
        else i.field_7544.set(0, stack);
    }
    @Override public class_1799 method_18808(class_1799 weapon) {
        if (!(weapon.method_7909() instanceof class_1811 ranged)) return class_1799.field_8037;
        Predicate<class_1799> ammo = ranged.method_19268();
        if (ammo.test(method_5998(class_1268.field_5810))) return method_5998(class_1268.field_5810);
        if (ammo.test(method_5998(class_1268.field_5808))) return method_5998(class_1268.field_5808);
        class_1661 inv = method_31548();
        for (int i = 0; i < inv.method_5439(); i++) if (ammo.test(inv.method_5438(i))) return inv.method_5438(i);
        // Gives the empty stack even in creative mode, where Minecraft's player hands back a new
        // arrow.
        return class_1799.field_8037;
    }
    @Override public boolean method_5643(class_1282 source, float amount) {
        return !(abil.field_7477 && source != class_1282.field_5849) && super.method_5643(source, amount);
    }
}
