/*
 * Drops villagers and items from y 140 in three dimensions with weakening gravity. It checks that
 * each falls less than the one before, that they land, and that fall damage shrinks in the same
 * order. It also checks gravity-immune mobs and fixed fall-damage numbers.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class GravityTest extends Game {
    /**
     * The order matters: each dimension is expected to pull less than the one before it.
     */
    static final String[] DIMS = {"minecraft:overworld", "agape:red_planet", "agape:moon_surface"};

    static <T extends class_1297> T drop(class_1299<T> type, String dim, double x, double y) {
        class_3218 w = host.world(dim);
        T e = type.method_5883(w);
        e.method_5814(x, y, 0.5);
        w.method_8649(e);
        return e;
    }

    @Test
    void mobsAndItemsFallAndLandByPlanetGravity() {
        class_1297[] mobs = new class_1297[3], items = new class_1297[3];
        for (int i = 0; i < 3; i++) {
            // A block at y 99 in each world, so villagers land standing at y 100.
            host.place(host.world(DIMS[i]), new class_2338(10, 99, 0), class_2246.field_10360.method_9564());
            mobs[i] = drop(class_1299.field_6077, DIMS[i], 10.5, 140);
            items[i] = drop(class_1299.field_6052, DIMS[i], 20.5, 140);
        }
        // After 10 ticks, each later dimension's entities should be higher up.
        host.tick(10);
        for (int i = 1; i < 3; i++) {
            assertTrue(mobs[i].method_23318() > mobs[i - 1].method_23318());
            assertTrue(items[i].method_23318() > items[i - 1].method_23318());
        }
        host.tick(200);
        assertEquals(100, mobs[2].method_23318());
        float[] hp = new float[3];
        for (int i = 0; i < 3; i++) hp[i] = ((class_1309) mobs[i]).method_6032();
        // Weaker gravity means less damage, yet even the moon fall has to cost some health.
        assertTrue(hp[0] < hp[1] && hp[1] < hp[2] && hp[2] < 20, java.util.Arrays.toString(hp));
    }

    @Test
    void immuneMobsAndFallDamageFormula() {
        // A listed wolf on the moon falls exactly like a villager on the overworld.
        PlanetConfigs.gravity_immune_mobs.add("minecraft:wolf");
        class_1297 wolf = drop(class_1299.field_6055, DIMS[2], 30, 200), earth = drop(class_1299.field_6077, DIMS[0], 30, 200),
                moon = drop(class_1299.field_6077, DIMS[2], 31, 200);
        host.tick(10);
        assertEquals(earth.method_23318(), wolf.method_23318(), 1e-9);
        assertTrue(moon.method_23318() > wolf.method_23318());
        // Each row is dimension index, fall distance and expected damage. On agape:red_planet 20
        // blocks cost 2 and 17 cost 1; on the overworld 10 cost 7.
        float[][] cases = {{1, 20, 2}, {1, 17, 1}, {0, 10, 7}};
        for (float[] c : cases) {
            class_1646 v = drop(class_1299.field_6077, DIMS[(int) c[0]], 40, 300);
            // Calls method_5747 directly, with the distance and a multiplier of 1.
            v.method_5747(c[1], 1, class_1282.field_5868);
            assertEquals(20 - c[2], v.method_6032(), "fall " + c[1] + " in " + DIMS[(int) c[0]]);
        }
    }
}
