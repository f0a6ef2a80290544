// Stand-in for Minecraft's mob line-of-sight check.
package net.minecraft;

public class class_1413 {
    final class_1308 mob;

    class_1413(class_1308 mob) { this.mob = mob; }

    /**
     * Any non-air block blocks sight here and nothing is cached, unlike Minecraft's per-tick
     * cached raycast.
     */
    public boolean method_6369(class_1297 entity) {
        if (entity.field_6002 != mob.field_6002) return false;
        double ex = mob.x, ey = mob.y + mob.entityType.size.field_18068 * 0.85, ez = mob.z;
        double dx = entity.x - ex, dy = entity.y + entity.entityType.size.field_18068 * 0.85 - ey, dz = entity.z - ez;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            class_2338 pos = new class_2338((int) Math.floor(ex + dx * t), (int) Math.floor(ey + dy * t), (int) Math.floor(ez + dz * t));
            if (!mob.field_6002.method_8320(pos).method_26215()) return false;
        }
        return true;
    }
}
