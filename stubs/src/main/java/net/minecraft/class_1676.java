// Stand-in for Minecraft's projectile.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 shooter;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 shooter) { this.shooter = shooter; }
    public class_1297 method_24921() { return shooter; }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double length = Math.sqrt(x * x + y * y + z * z);
        x /= length;
        y /= length;
        z /= length;
        // The divergence argument adds no random spread here, unlike Minecraft.
        method_18800(x * speed, y * speed, z * speed);
        heading = (float) Math.toDegrees(Math.atan2(x * speed, z * speed));
        tilt = (float) Math.toDegrees(Math.atan2(y * speed, Math.sqrt(x * x + z * z) * speed));
    }

    public void method_24919(class_1297 user, float tilt, float heading, float roll, float speed, float divergence) {
        double p = Math.toRadians(tilt), w = Math.toRadians(heading);
        // The user's own velocity is not added here, unlike Minecraft.
        method_7485(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(tilt + roll)), Math.cos(w) * Math.cos(p), speed, divergence);
    }

    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) method_7454(entityHit);
        else if (hit instanceof class_3965 blockHit) method_24920(blockHit);
    }
    protected void method_7454(class_3966 hit) { }
    protected void method_24920(class_3965 hit) { }
}
