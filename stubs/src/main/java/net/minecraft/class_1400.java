// Stand-in for Minecraft's goal of a mob picking the nearest target of a kind.
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean checkVisibility;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    private boolean valid(class_1297 e) {
        double range = mob.method_26825(class_5134.field_23717);
        return targetClass.isInstance(e) && e != mob && e.method_5805() && !(e instanceof class_1657 p && p.method_31549().field_7477)
                && mob.method_5649(e.x, e.y, e.z) <= range * range && (!checkVisibility || mob.method_5985().method_6369(e));
    }

    /**
     * Searches on every call here, while Minecraft's goal by default tries on only about one call
     * in ten.
     */
    @Override public boolean method_6264() {
        class_1297 best = null;
        for (class_1297 e : mob.field_6002.entities())
            if (valid(e) && (best == null || mob.method_5649(e.x, e.y, e.z) < mob.method_5649(best.x, best.y, best.z))) best = e;
        if (best != null) mob.method_5980((class_1309) best);
        return best != null;
    }
    @Override public boolean method_6266() { return mob.method_5968() != null && valid(mob.method_5968()); }
    @Override public void method_6270() { mob.method_5980(null); }
}
