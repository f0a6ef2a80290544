// Stand-in for Minecraft's thrown projectile.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) { super(type, world); }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_5814(owner.x, owner.y + owner.entityType.size.field_18068 * 0.85 - 0.1, owner.z);
        method_7432(owner);
    }

    protected float method_7490() { return 0.03F; }

    @Override public void method_5773() {
        super.method_5773();
        class_239 hit = collision();
        if (hit != null) method_7488(hit);
        if (gone) return;
        method_5814(x + motion.field_1352, y + motion.field_1351, z + motion.field_1350);
        // Drag stays 0.99 even in water, where Minecraft's thrown projectile slows by 0.8.
        method_18800(motion.field_1352 * 0.99, motion.field_1351 * 0.99 - (floating ? 0 : method_7490()), motion.field_1350 * 0.99);
    }

    private class_239 collision() {
        double length = Math.sqrt(motion.field_1352 * motion.field_1352 + motion.field_1351 * motion.field_1351 + motion.field_1350 * motion.field_1350);
        int steps = Math.max(1, (int) Math.ceil(length * 4));
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps, px = x + motion.field_1352 * t, py = y + motion.field_1351 * t, pz = z + motion.field_1350 * t;
            class_238 point = new class_238(px - 0.3, py - 0.3, pz - 0.3, px + 0.3, py + 0.3, pz + 0.3);
            // Never hits its shooter here, where Minecraft's projectile can hit it once it has
            // left the shooter.
            for (class_1297 e : field_6002.method_8335(this, point))
                if (e instanceof class_1309 && e.method_5805() && e != method_24921()) return new class_3966(e);
            class_2338 pos = new class_2338((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));
            if (!field_6002.method_8320(pos).method_26215()) return new class_3965(new class_243(px, py, pz), class_2350.field_11036, pos, false);
        }
        return null;
    }
}
