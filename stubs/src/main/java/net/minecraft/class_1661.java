// Stand-in for Minecraft's player inventory.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    public class_1661(class_1657 player) { field_7546 = player; }

    public class_1799 method_7372(int slot) { return field_7548.get(slot); }

    private List<class_1799> list(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override public int method_5439() { return 41; }
    @Override public boolean method_5442() {
        for (int i = 0; i < 41; i++) if (!method_5438(i).method_7960()) return false;
        return true;
    }
    @Override public class_1799 method_5438(int slot) { return list(slot).get(index(slot)); }
    @Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(list(slot), index(slot), amount); }
    @Override public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        list(slot).set(index(slot), class_1799.field_8037);
        return stack;
    }
    @Override public void method_5447(int slot, class_1799 stack) { list(slot).set(index(slot), stack); }
    /**
     * Does nothing here, while Minecraft's inventory counts the change.
     */
    @Override public void method_5431() { }
    /**
     * Always true here, while Minecraft's player inventory refuses a removed player or one more
     * than eight blocks away.
     */
    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() {
        for (int i = 0; i < 41; i++) method_5447(i, class_1799.field_8037);
    }
}
