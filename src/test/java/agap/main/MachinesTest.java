/*
 * Drives the press and packer machines through their slots, their power sources and their per-face
 * slot access. machine() places a source block at y 65 and then the machine at y 64, and returns
 * the machine's block entity. fill() loads input slots 0 and 1 and empties slot 2, which every
 * assert reads as the output. Each setup uses its own x, 20 to 36, so neighbouring machines don't
 * share power.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Machines.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MachinesTest extends Game {
    /**
     * This is an instance field, so each test instance gets the overworld from the shared host
     * when it is built.
     */
    class_3218 w = host.world("minecraft:overworld");

    class_1263 machine(class_2248 block, int x, class_2248 above) {
        // The block above goes in first. The low-power case passes class_2246.field_10124 here and
        // sets up its source under the machine instead.
        host.place(w, new class_2338(x, 65, 0), above.method_9564());
        host.place(w, new class_2338(x, 64, 0), block.method_9564());
        return (class_1263) w.method_8321(new class_2338(x, 64, 0));
    }

    void fill(class_1263 m, class_1799 a, class_1799 b) {
        m.method_5447(0, a);
        m.method_5447(1, b);
        // Emptying slot 2 each time stops the previous step's output from blocking the next
        // recipe, as happens later with IRON_PLATE.
        m.method_5447(2, class_1799.field_8037);
    }

    @Test
    void redstoneMotorDrivesPressAndMotorDrivesPacker() {
        class_1263 press = machine(Press.THIS_BLOCK, 20, RedstoneMotor.THIS_BLOCK);
        host.player().method_31548().method_5447(0, new class_1799(class_1802.field_8620, 2));
        host.useBlock(new class_2338(20, 64, 0));
        class_1703 h = host.player().field_7512;
        // The three machine slots and 27 main slots come before it, so handler slot 30 is
        // inventory index 0, and its 2 items move into press slot 0.
        h.method_7601(host.player(), 30);
        assertEquals(2, press.method_5438(0).method_7947());
        // handler slot 3 is the player's first main slot, after the three machine slots
        host.player().method_31548().method_5447(9, new class_1799(class_1802.field_8620, 1));
        h.method_7601(host.player(), 3);
        // The second shift-move merges into the same slot: 2 + 1 = 3.
        assertEquals(3, press.method_5438(0).method_7947());
        host.tick(3);
        // Without redstone power on the motor above, three ticks produce nothing.
        assertTrue(press.method_5438(2).method_7960());
        w.setRedstonePower(new class_2338(20, 65, 0), 15);
        host.tick(3);
        assertEquals(AgapeMod.IRON_PLATE, press.method_5438(2).method_7909());
        // At strength 15, one input is turned into IRON_PLATE within three ticks, 3 - 1 leaves 2,
        // and the block state's ENGAGED flag is set.
        assertEquals(2, press.method_5438(0).method_7947());
        assertTrue(w.method_8320(new class_2338(20, 64, 0)).method_11654(MachineBlock.ENGAGED));

        class_1263 packer = machine(Packer.THIS_BLOCK, 22, Motor.THIS_BLOCK);
        ((Motor.ThisBlockEntity) w.method_8321(new class_2338(22, 65, 0))).setStored(10);
        fill(packer, new class_1799(AgapeMod.IRON_PLATE, 64), new class_1799(AgapeMod.PACKAGE_ITEM));
        host.tick(3);
        class_1799 pack = packer.method_5438(2);
        // The package made from 64 plates goes back into slot 1 with 64 gold wire, so a second
        // entry is added to the same package.
        fill(packer, new class_1799(AgapeMod.GOLD_WIRE, 64), pack);
        host.tick(3);
        pack = packer.method_5438(2);
        assertEquals(AgapeMod.PACKAGE_ITEM, pack.method_7909());
        assertTrue(packer.method_5438(0).method_7960() && packer.method_5438(1).method_7960());
        // Entries are read back under keys 0s and 1s, in the order they were packed.
        class_2487 c = pack.method_7941("contents");
        assertEquals("agape_space:iron_plate", c.method_10558("0s"));
        assertEquals("agape_space:gold_wire", c.method_10558("1s"));
    }

    @Test
    void recipesTemplatesAndPowerRules() {
        class_1263 press = machine(Press.THIS_BLOCK, 30, Motor.THIS_BLOCK);
        ((Motor.ThisBlockEntity) w.method_8321(new class_2338(30, 65, 0))).setStored(20);
        fill(press, new class_1799(class_1802.field_27022, 1), new class_1799(AgapeMod.WIRE_TEMPLATE));
        host.tick(3);
        // field_27022 with WIRE_TEMPLATE gives COPPER_WIRE, and the template stays in slot 1.
        assertEquals(AgapeMod.COPPER_WIRE, press.method_5438(2).method_7909());
        assertEquals(AgapeMod.WIRE_TEMPLATE, press.method_5438(1).method_7909());
        fill(press, new class_1799(class_1802.field_8620, 5), new class_1799(AgapeMod.GEAR_TEMPLATE));
        host.tick(2);
        assertEquals(AgapeMod.IRON_GEAR, press.method_5438(2).method_7909());
        // Five inputs with GEAR_TEMPLATE leave 1 after one gear, so a gear costs 4. The template
        // count stays 1.
        assertEquals(1, press.method_5438(0).method_7947());
        assertEquals(1, press.method_5438(1).method_7947());
        // output slot holding another item blocks the recipe
        fill(press, new class_1799(class_1802.field_8695, 1), class_1799.field_8037);
        press.method_5447(2, new class_1799(AgapeMod.IRON_PLATE));
        host.tick(3);
        // Three ticks pass and slot 0 still holds 1, because slot 2 already holds a different
        // item.
        assertEquals(1, press.method_5438(0).method_7947());

        class_1278 sided = (class_1278) press;
        // The top face lists slots 0-3, yet the checks below refuse every insert and extract on
        // the top and bottom faces for slots 0-2.
        assertArrayEquals(new int[] {0, 1, 2, 3}, sided.method_5494(class_2350.field_11036));
        for (class_2350 d : new class_2350[] {class_2350.field_11036, class_2350.field_11033})
            for (int s = 0; s < 3; s++) {
                assertFalse(sided.method_5492(s, press.method_5438(0), d));
                assertFalse(sided.method_5493(s, press.method_5438(0), d));
            }
        // Side faces: slots 0 and 1 take inserts from field_11043 and field_11034, slot 2 does
        // not, and only slot 2 gives output through field_11039.
        assertTrue(sided.method_5492(0, press.method_5438(0), class_2350.field_11043) && sided.method_5492(1, press.method_5438(0), class_2350.field_11034));
        assertFalse(sided.method_5492(2, press.method_5438(0), class_2350.field_11043));
        assertTrue(sided.method_5493(2, press.method_5438(0), class_2350.field_11039));
        assertFalse(sided.method_5493(0, press.method_5438(0), class_2350.field_11039));

        class_1263 packer = machine(Packer.THIS_BLOCK, 32, Motor.THIS_BLOCK);
        ((Motor.ThisBlockEntity) w.method_8321(new class_2338(32, 65, 0))).setStored(10);
        fill(packer, new class_1799(class_1802.field_8054, 64), new class_1799(class_1802.field_16307, 2));
        host.tick(3);
        assertEquals(AgapeMod.PART_BOOSTER, packer.method_5438(2).method_7909());
        // 64 of field_8054 plus 2 of field_16307 make one PART_BOOSTER and use up one of the two.
        assertEquals(1, packer.method_5438(1).method_7947());

        // a packer above a motor: its bottom port takes nothing, so the motor keeps its power
        host.place(w, new class_2338(34, 63, 0), Motor.THIS_BLOCK.method_9564());
        ((Motor.ThisBlockEntity) w.method_8321(new class_2338(34, 63, 0))).setStored(2);
        class_1263 top = machine(Packer.THIS_BLOCK, 34, class_2246.field_10124);
        fill(top, new class_1799(class_1802.field_8054, 64), new class_1799(class_1802.field_16307));
        host.tick(3);
        assertTrue(top.method_5438(2).method_7960());
        host.place(w, new class_2338(34, 62, 0), Press.THIS_BLOCK.method_9564());
        class_1263 under = (class_1263) w.method_8321(new class_2338(34, 62, 0));
        fill(under, new class_1799(class_1802.field_8620), class_1799.field_8037);
        host.tick(2);
        // The press at y 62, below the motor, does get power, because the motor still holds the
        // charge the packer above never took.
        assertEquals(AgapeMod.IRON_PLATE, under.method_5438(2).method_7909());

        // a weak redstone change (0 to 10) does not charge the redstone motor
        class_1263 p2 = machine(Press.THIS_BLOCK, 36, RedstoneMotor.THIS_BLOCK);
        fill(p2, new class_1799(class_1802.field_8620), class_1799.field_8037);
        w.setRedstonePower(new class_2338(36, 65, 0), 10);
        host.tick(3);
        // Slot 2 stays empty at strength 10, while strength 15 made a plate in the first test.
        assertTrue(p2.method_5438(2).method_7960());
    }
}
