// Stand-in for Minecraft's mob step control.
package net.minecraft;

public class class_1335 {
    final class_1308 mob;
    float forward, sideways;

    class_1335(class_1308 mob) { this.mob = mob; }

    public void method_6243(float forward, float sideways) {
        this.forward = forward;
        this.sideways = sideways;
    }

    void run() {
        if (forward == 0 && sideways == 0) return;
        double heading = Math.toRadians(mob.heading), speed = mob.method_26825(class_5134.field_23719);
        double s = Math.sin(heading), c = Math.cos(heading);
        // Sets velocity directly; Minecraft's control sets the mob's movement input instead.
        mob.method_18800((sideways * c - forward * s) * speed, mob.motion.field_1351, (forward * c + sideways * s) * speed);
        forward = sideways = 0;
    }
}
