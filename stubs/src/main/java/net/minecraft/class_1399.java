// Stand-in for Minecraft's goal of a mob targeting whoever hurt it.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private final Class<?>[] ignored;

    public class_1399(class_1314 mob, Class<?>... ignored) {
        this.mob = mob;
        this.ignored = ignored;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    /**
     * Does nothing here, while in Minecraft it makes nearby mobs of the same kind target the
     * attacker too.
     */
    public class_1399 method_6318(Class<?>... excluded) { return this; }

    @Override public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        if (attacker == null || !attacker.method_5805() || attacker == mob.method_5968()) return false;
        for (Class<?> c : ignored) if (c.isInstance(attacker)) return false;
        return true;
    }
    @Override public boolean method_6266() { return mob.method_5968() != null && mob.method_5968().method_5805(); }
    @Override public void method_6269() { mob.method_5980(mob.method_6065()); }
    @Override public void method_6270() { mob.method_5980(null); }
}
