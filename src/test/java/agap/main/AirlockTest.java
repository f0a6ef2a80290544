/*
 * Checks the field generator's cycle. With energy stored it fills the two blocks above it with
 * field blocks on the 24th tick. Once the energy runs out, those blocks are cleared again. A field
 * block with no powered generator under it is removed. Each raise costs 5, and blocks that are
 * already present are left alone.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class AirlockTest extends Game {
    /**
     * A per-test instance field. host is static, so every test shares the same world.
     */
    class_3218 w = host.world("minecraft:overworld");

    /**
     * Returns the block dy above p.
     */
    class_2248 at(class_2338 p, int dy) {
        return w.method_8320(p.method_10069(0, dy, 0)).method_26204();
    }

    @Test
    void poweredGeneratorRaisesFieldAndUnpoweredClearsIt() {
        class_2338 p = new class_2338(40, 64, 0);
        host.place(w, p, FieldGenerator.THIS_BLOCK.method_9564());
        ((FieldGenerator.ThisBlockEntity) w.method_8321(p)).setStored(10);
        // Nothing appears in 23 ticks; the 24th tick raises the field.
        host.tick(23);
        assertEquals(class_2246.field_10124, at(p, 1));
        host.tick(1);
        assertEquals(FieldBlock.THIS_BLOCK, at(p, 1));
        assertEquals(FieldBlock.THIS_BLOCK, at(p, 2));
        // With 10 stored, the field is gone again 48 ticks later.
        host.tick(48);
        assertEquals(class_2246.field_10124, at(p, 1));
        assertEquals(class_2246.field_10124, at(p, 2));

        // A field block five above, outside the generator's two-block reach, is cleared within one
        // tick.
        host.place(w, p.method_10069(0, 5, 0), FieldBlock.THIS_BLOCK.method_9564());
        host.tick(1);
        assertEquals(class_2246.field_10124, at(p, 5));
    }

    @Test
    void fieldCostsFivePerCycleAndSparesOtherBlocks() {
        class_2338 p = new class_2338(44, 64, 0);
        host.place(w, p.method_10069(0, 1, 0), class_2246.field_10360.method_9564());
        host.place(w, p.method_10069(0, 2, 0), class_2246.field_10360.method_9564());
        host.place(w, p, FieldGenerator.THIS_BLOCK.method_9564());
        FieldGenerator.ThisBlockEntity fg = (FieldGenerator.ThisBlockEntity) w.method_8321(p);
        fg.setStored(12);
        // With 12 stored, the count is 7 after 24 ticks and 2 after 48 more, while the blocks
        // already above stay.
        host.tick(24);
        assertEquals(7, fg.getStored(null));
        host.tick(48);
        assertEquals(2, fg.getStored(null));
        assertEquals(class_2246.field_10360, at(p, 1));
        assertEquals(class_2246.field_10360, at(p, 2));
    }
}
