/*
 * Hatches a robocat from its egg onto a one-block stone pad at a chosen x and checks taming by
 * nearness. The player next to the cat owns it after one tick. A second player who is later the
 * only one nearby doesn't take it over. A cat hatched 20 blocks from the player stays untamed.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.mobs.Robocat;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class RobocatTest extends Game {
    static Robocat hatch(int x) {
        class_3222 p = host.player();
        host.place(p.method_5770(), new class_2338(x, 63, 0), class_2246.field_10360.method_9564());
        p.method_31548().method_5447(0, new class_1799(Robocat.spawn_space_cat));
        class_2338 on = new class_2338(x, 63, 0);
        Robocat.spawn_space_cat.method_7884(new class_1838(p, class_1268.field_5808, new class_3965(new class_243(x + 0.5, 64, 0.5), class_2350.field_11036, on, false)));
        // Matched by block x, so each call finds its own cat even when others remain. get() throws
        // if none spawned.
        return (Robocat) p.method_5770().entities().stream().filter(e -> e instanceof Robocat c && c.method_24515().method_10263() == x).findFirst().get();
    }

    @Test
    void tamedByPlayerComingNearThenKeepsItsFirstOwner() {
        host.player().method_5814(0.5, 64, 0.5);
        Robocat cat = hatch(1);
        host.tick();
        assertTrue(cat.method_6181());
        assertSame(host.player(), cat.method_35057());
        class_3222 second = new class_3222(host.server(), host.world("minecraft:overworld"));
        second.method_5814(1.5, 64, 0.5);
        second.method_5875(true);
        second.method_5770().method_8649(second);
        // The first player moves 30 blocks away, leaving the second as the only player nearby, yet
        // method_35057() still returns the first.
        host.player().method_5814(30.5, 64, 0.5);
        host.tick();
        assertSame(host.player(), cat.method_35057());
    }

    @Test
    void farCatStaysWild() {
        Robocat cat = hatch(20);
        host.tick(5);
        assertFalse(cat.method_6181());
    }
}
