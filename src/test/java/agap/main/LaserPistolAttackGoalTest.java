package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Weapons.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class LaserPistolAttackGoalTest extends Game {
    /** A ranged hostile mob as a user of the goal would write it. */
    static class Gunner extends class_1588 implements class_1603 {
        static final class_1299<Gunner> TYPE = FabricEntityTypeBuilder.<Gunner>create(class_1311.field_6302, Gunner::new).dimensions(class_4048.method_18385(0.6f, 1.95f)).build();

        Gunner(class_1299<Gunner> type, class_1937 world) { super(type, world); }

        @Override protected void method_5959() { field_6201.method_6277(1, new LaserPistolAttackGoal<>(this, 1.0, 20, 10)); }

        @Override public void method_7105(class_1309 target, float pull) {
            LaserBeam b = new LaserBeam(field_6002, this);
            b.method_7485(target.method_23317() - method_23317(), target.method_23318() + 1 - b.method_23318(), target.method_23321() - method_23321(), 1.5f * pull, 0);
            field_6002.method_8649(b);
        }
    }

    static <T extends class_1309> T at(class_1299<T> type, double x) {
        T e = type.method_5883(host.world("minecraft:overworld"));
        e.method_5814(x, 80, 0);
        e.method_5875(true);
        host.world("minecraft:overworld").method_8649(e);
        return e;
    }

    static Gunner gunner(double x, class_1309 target, boolean armed) {
        Gunner g = at(Gunner.TYPE, x);
        if (armed) g.method_6122(class_1268.field_5808, new class_1799(LaserPistol.LASER_PISTOL));
        g.method_5980(target);
        return g;
    }

    @Test
    void closesInAndFiresAtTarget() {
        class_1646 v = at(class_1299.field_6077, 0);
        Gunner g = gunner(20, v, true);
        host.tick(60);
        assertTrue(v.method_6032() <= 14, "" + v.method_6032());
        assertTrue(g.method_5649(0, 80, 0) < 100);
    }

    @Test
    void backsOffWhenCloseAndNeedsThePistol() {
        class_1646 v = at(class_1299.field_6077, 100), w = at(class_1299.field_6077, 200);
        Gunner near = gunner(102, v, true), unarmed = gunner(210, w, false);
        host.tick(50);
        assertTrue(near.method_5649(100, 80, 0) > 16, "" + near.method_5649(100, 80, 0));
        assertFalse(unarmed.method_6115());
        assertEquals(20, w.method_6032());
    }
}
