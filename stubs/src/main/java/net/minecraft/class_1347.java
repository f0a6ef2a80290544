// Stand-in for Minecraft's goal that keeps a mob afloat.
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18407));
    }

    @Override public boolean method_6264() { return mob.method_5799() || mob.method_5869(); }
    /**
     * Adds upward speed here, while Minecraft's goal makes the mob jump.
     */
    @Override public void method_6268() { if (mob.field_5974.nextFloat() < 0.8F) mob.method_5762(0, 0.04, 0); }
}
