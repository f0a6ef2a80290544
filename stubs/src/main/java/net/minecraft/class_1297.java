// Stand-in for Minecraft's entity.
package net.minecraft;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class class_1297 implements class_5568 {
    public class_1937 field_6002;
    public float field_6017;
    protected final Random field_5974 = new Random();
    final class_1299<?> entityType;
    UUID uniqueId = UUID.randomUUID();
    double x, y, z;
    float heading, tilt;
    class_243 motion = new class_243(0, 0, 0);
    boolean grounded, floating, crouching, gone;
    int burnTicks, breath = 300;
    class_1297 mount;
    final List<class_1297> riders = new CopyOnWriteArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.entityType = type;
        this.field_6002 = world;
    }

    public class_1299<?> method_5864() { return entityType; }
    public class_1937 method_5770() { return field_6002; }
    public UUID method_5667() { return uniqueId; }
    public String method_5653() {
        class_2960 id = class_2378.field_11145.method_10221(entityType);
        return id == null ? null : id.toString();
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_20620(double x, double y, double z) { method_5814(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_238 method_5829() {
        float w = entityType.size.field_18067 / 2, h = entityType.size.field_18068;
        return new class_238(x - w, y, z - w, x + w, y + h, z + w);
    }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_36454() { return heading; }
    public float method_36455() { return tilt; }
    public void method_36456(float heading) { this.heading = heading; }
    public class_243 method_5720() {
        double p = Math.toRadians(tilt), w = -Math.toRadians(heading);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return motion; }
    public void method_18800(double x, double y, double z) { motion = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { method_18800(motion.field_1352 + x, motion.field_1351 + y, motion.field_1350 + z); }
    public boolean method_24828() { return grounded; }
    public void method_24830(boolean grounded) { this.grounded = grounded; }
    public boolean method_5740() { return floating; }
    public void method_5875(boolean floating) { this.floating = floating; }

    public int method_20802() { return burnTicks; }
    public void method_20803(int ticks) { burnTicks = ticks; }
    public void method_5855(int breath) { this.breath = breath; }
    public boolean method_5715() { return crouching; }
    public void method_5660(boolean crouching) { this.crouching = crouching; }
    public boolean method_7325() { return false; }
    /**
     * Any fluid counts in these two checks, lava included, while Minecraft's tests are for water
     * only.
     */
    public boolean method_5799() { return fluidAt(y); }
    public boolean method_5869() { return fluidAt(y + entityType.size.field_18068 * 0.85); }
    boolean fluidAt(double h) {
        return field_6002 != null && !field_6002.method_8320(new class_2338((int) Math.floor(x), (int) Math.floor(h), (int) Math.floor(z))).method_26227().method_15769();
    }
    public Iterable<class_1799> method_5661() { return List.of(); }

    public boolean method_5643(class_1282 source, float amount) { return false; }
    public int method_5850() { return 3; }
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        for (class_1297 p : riders) p.method_5747(fallDistance, damageMultiplier, source);
        return false;
    }
    public void method_5768() { gone = true; }
    public boolean method_31481() { return gone; }
    public boolean method_5805() { return !gone; }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public boolean method_5804(class_1297 entity) { return method_5873(entity, false); }
    /**
     * force is ignored here, and nothing stops a riding loop or checks whether the vehicle can
     * take another passenger, both of which Minecraft checks before mounting.
     */
    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == mount || entity == this) return false;
        method_5848();
        mount = entity;
        entity.riders.add(this);
        return true;
    }
    public void method_5848() {
        if (mount != null) mount.riders.remove(this);
        mount = null;
    }
    public void method_5772() { for (class_1297 p : riders) p.method_5848(); }
    public class_1297 method_5854() { return mount; }
    public boolean method_5765() { return mount != null; }
    public boolean method_5782() { return !riders.isEmpty(); }
    public List<class_1297> method_5685() { return List.copyOf(riders); }
    public void method_5842() {
        method_18800(0, 0, 0);
        method_5773();
        if (mount != null) method_5814(mount.x, mount.y + mount.entityType.size.field_18068 * 0.75, mount.z);
    }

    public void method_5773() {
        if (burnTicks > 0) {
            if (method_5799()) burnTicks = 0;
            else if (burnTicks-- % 20 == 0) method_5643(class_1282.field_5854, 1);
        }
    }

    void step(double gravity, double drag, double groundDrag) {
        if (mount != null) return;
        double dy = motion.field_1351;
        boolean landed = false;
        if (dy < 0) for (int by = (int) Math.floor(y) - 1; by >= (int) Math.ceil(y + dy - 1); by--)
            if (!field_6002.method_8320(new class_2338((int) Math.floor(x), by, (int) Math.floor(z))).method_26215()) {
                dy = by + 1 - y;
                landed = true;
                break;
            }
        method_5814(x + motion.field_1352, y + dy, z + motion.field_1350);
        grounded = landed;
        if (landed) {
            if (field_6017 > 0) method_5747(field_6017, 1, class_1282.field_5868);
            field_6017 = 0;
        } else if (dy < 0) field_6017 -= dy;
        double f = grounded ? groundDrag : drag, vy = landed ? 0 : motion.field_1351;
        method_18800(motion.field_1352 * f, (floating ? vy : vy - gravity) * 0.98, motion.field_1350 * f);
    }

    /**
     * These keys differ from Minecraft's, which keeps position, motion and rotation as lists under
     * Pos, Motion and Rotation and also saves the UUID, so entity NBT from the game does not load
     * here, nor the reverse.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10549("PosX", x); nbt.method_10549("PosY", y); nbt.method_10549("PosZ", z);
        nbt.method_10549("MotionX", motion.field_1352); nbt.method_10549("MotionY", motion.field_1351); nbt.method_10549("MotionZ", motion.field_1350);
        nbt.method_10548("Yaw", heading); nbt.method_10548("Pitch", tilt); nbt.method_10548("FallDistance", field_6017);
        nbt.method_10569("Fire", burnTicks); nbt.method_10569("Air", breath);
        nbt.method_10556("OnGround", grounded); nbt.method_10556("NoGravity", floating);
        method_5652(nbt);
        return nbt;
    }
    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"));
        method_18800(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        heading = nbt.method_10583("Yaw"); tilt = nbt.method_10583("Pitch"); field_6017 = nbt.method_10583("FallDistance");
        burnTicks = nbt.method_10550("Fire"); breath = nbt.method_10550("Air");
        grounded = nbt.method_10577("OnGround"); floating = nbt.method_10577("NoGravity");
        method_5749(nbt);
    }
    protected void method_5652(class_2487 nbt) { }
    protected void method_5749(class_2487 nbt) { }
}
