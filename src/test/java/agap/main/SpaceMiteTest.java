/*
 * Checks a space mite hatched from its spawn egg, its landing after a fall and its spawn rule.
 * mite builds one at (x, y, 0.5) and adds it to the overworld only when asked, so a mite that is
 * not added can test the spawn rule without being counted itself.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.mobs.SpaceMite;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SpaceMiteTest extends Game {
    static SpaceMite mite(double x, double y, boolean add) {
        class_3218 w = host.world("minecraft:overworld");
        SpaceMite m = SpaceMite.THIS_ENTITY_TYPE.method_5883(w);
        m.method_5814(x, y, 0.5);
        if (add) w.method_8649(m);
        return m;
    }

    @Test
    void hatchedMiteHuntsAndBitesThePlayer() {
        class_3222 p = host.player();
        p.method_31548().method_5447(0, new class_1799(SpaceMite.spawn_egg));
        class_2338 on = new class_2338(1, 63, 0);
        SpaceMite.spawn_egg.method_7884(new class_1838(p, class_1268.field_5808, new class_3965(new class_243(1.5, 64, 0.5), class_2350.field_11036, on, false)));
        SpaceMite m = (SpaceMite) p.method_5770().entities().stream().filter(e -> e instanceof SpaceMite && e.method_23317() < 5).findFirst().get();
        assertEquals(8, m.method_6032());
        // Stops as soon as the player's health leaves 20, or after 40 ticks; one bite takes 2,
        // leaving 18.
        for (int i = 0; i < 40 && p.method_6032() == 20; i++) host.tick();
        assertEquals(18, p.method_6032());
        assertSame(p, m.method_5968());
        m.method_5768();
    }

    @Test
    void noFallDamageAndSpawnRule() {
        class_3218 w = host.world("minecraft:overworld");
        host.place(w, new class_2338(40, 63, 0), class_2246.field_10360.method_9564());
        SpaceMite faller = mite(40.5, 100, true);
        // Dropped from y 100 onto the block at y 63, the mite must rest at 64 with all 8 of its
        // health.
        host.tick(100);
        assertEquals(64, faller.method_23318());
        assertEquals(8, faller.method_6032());
        SpaceMite spot = mite(60.5, 80, false);
        assertTrue(spot.method_5957(w));
        // A second mite added at the same spot must turn the same spot's rule false.
        mite(60.5, 80, true);
        assertFalse(spot.method_5957(w));
    }
}
