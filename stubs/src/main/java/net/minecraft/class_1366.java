// Stand-in for Minecraft's goal of a mob attacking its target up close.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    /**
     * The pauseWhenIdle argument is ignored here, though Minecraft's goal keeps it and uses it.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenIdle) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override public boolean method_6264() { return mob.method_5968() != null && mob.method_5968().method_5805(); }
    @Override public void method_6269() {
        mob.method_5942().method_6335(mob.method_5968(), speed);
        mob.method_19540(true);
        cooldown = 0;
    }
    @Override public void method_6270() {
        mob.method_5942().method_6340();
        mob.method_19540(false);
    }
    @Override public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        mob.method_5988().method_6226(target, 30, 30);
        mob.method_5942().method_6335(target, speed);
        float reach = mob.entityType.size.field_18067 * 2;
        if (--cooldown <= 0 && mob.method_5649(target.x, target.y, target.z) <= reach * reach + target.entityType.size.field_18067) {
            cooldown = 20;
            mob.method_6121(target);
        }
    }
}
