/*
 * Grows a space crystal on a supporting block by ageing its block entity between ticks, then
 * breaks the support and checks that the crystal goes too.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SpaceCrystalTest extends Game {
    @Test
    void growsThroughStagesAndBreaksWithoutSupport() {
        class_3218 w = host.world("minecraft:overworld");
        class_2338 p = new class_2338(50, 65, 0);
        host.place(w, p.method_10074(), class_2246.field_10360.method_9564());
        host.place(w, p, SpaceCrystal.THIS_BLOCK.method_9564());
        host.tick(1);
        SpaceCrystal.ThisBlockEntity c = (SpaceCrystal.ThisBlockEntity) w.method_8321(p);
        int[] want = {0, 1, 2, 2};
        for (int growth : want) {
            host.tick(1);
            assertEquals(growth, w.method_8320(p).method_11654(SpaceCrystal.GROWTH));
            // Moving time_create back 300000 each pass ages the crystal, so GROWTH reads 0, 1, 2
            // and then stays at 2.
            c.time_create -= 300_000;
        }
        host.tick(100);
        assertEquals(SpaceCrystal.THIS_BLOCK, w.method_8320(p).method_26204());
        w.method_22352(p.method_10074(), false);
        host.tick(101);
        assertTrue(w.method_8320(p).method_26215());
    }
}
