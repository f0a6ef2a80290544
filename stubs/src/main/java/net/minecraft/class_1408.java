// Stand-in for Minecraft's mob path nav.
package net.minecraft;

public class class_1408 {
    final class_1308 mob;
    class_1297 chase;
    double pace;

    class_1408(class_1308 mob) { this.mob = mob; }

    /**
     * Always true here and moves in a straight line, while Minecraft plans a path and gives false
     * when none is found.
     */
    public boolean method_6335(class_1297 entity, double pace) {
        chase = entity;
        this.pace = pace;
        return true;
    }

    public void method_6340() { chase = null; }
    public boolean method_6357() { return chase == null; }

    void run() {
        if (chase == null) return;
        double dx = chase.x - mob.x, dz = chase.z - mob.z, d = Math.sqrt(dx * dx + dz * dz);
        if (d < 1 || chase.gone) {
            chase = null;
            return;
        }
        double step = pace * mob.method_26825(class_5134.field_23719);
        mob.method_18800(dx / d * step, mob.motion.field_1351, dz / d * step);
        mob.heading = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
    }
}
