/*
 * Drives the portal beamer through its screen. Helpers put a stack in the control slot and read
 * ENGAGED, press the Activate button, and read the player's last chat line. beamer covers the
 * whole path: placing the block, creating the starship from a four-part package, beaming aboard,
 * and beaming out to a planet. packageCheckAndGuards checks which packages, items and times engage
 * the beamer, and the distance and delay rules of activation. Both tests share one world.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Method-name order fixes beamer to run before packageCheckAndGuards.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
class BeamerTest extends Game {
    /**
     * pkg() picks parts by index from this array. A package engages only when it holds all four,
     * in any order.
     */
    static final String[] PARTS = {"agape_space:iron_plate", "agape_space:gold_wire", "agape_space:portal_beam_block", "agape_space:component_display"};

    static class_1799 pkg(int... parts) {
        class_1799 s = new class_1799(AgapeMod.PACKAGE_ITEM);
        // Each part goes under key "0s", "1s" and so on. For example, pkg(2, 0) stores 0s =
        // portal_beam_block and 1s = iron_plate.
        for (int i = 0; i < parts.length; i++) s.method_7911("contents").method_10582(i + "s", PARTS[parts[i]]);
        return s;
    }

    /** Puts the stack in the open beamer screen's control slot and ticks once; whether the beamer is engaged. */
    static boolean engaged(class_2338 pos, class_1799 stack) {
        // Slot 1 of the open screen handler is the control slot.
        host.player().field_7512.field_7761.get(1).method_7673(stack);
        host.tick();
        // Reads from the player's world, so pos has to be in the world the player is in.
        return host.player().method_5770().method_8320(pos).method_11654(PortalBeamBlock.ENGAGED);
    }

    static void activate() {
        // Presses every button labelled Activate on the current screen.
        for (Object c : host.client().currentScreen.method_25396())
            if (c instanceof class_4185 b && b.method_25369().getString().equals("Activate")) b.method_25306();
        host.tick();
    }

    static String said() {
        var m = host.player().messages();
        // Returns an empty string when no message has arrived, otherwise the newest one.
        return m.isEmpty() ? "" : m.get(m.size() - 1).getString();
    }

    @Test
    void beamer() {
        class_3222 p = host.player();
        class_3218 overworld = host.world("minecraft:overworld");
        class_2338 pos = new class_2338(0, 63, 0);
        host.place(overworld, pos, PortalBeamBlock.THIS_BLOCK.method_9564());
        host.tick();
        host.useBlock(pos);
        class_437 screen = host.client().currentScreen;
        assertInstanceOf(PortalBeamBlockScreen.class, screen);
        // Centres a 176x166 panel and offsets 35,60 into it. With a width of 400, for example, x
        // is (400-176)/2+35 = 147. The Clock label is expected to be drawn exactly there.
        int x = (screen.field_22789 - 176) / 2 + 35, y = (screen.field_22790 - 166) / 2 + 60;
        screen.method_25394(new class_4587(), x, y, 0);
        assertArrayEquals(new int[] {x, y}, host.client().field_1772.at("Clock"));

        // At time 0, both the vanilla item and the beamer fuel engage it.
        overworld.setTimeOfDay(0);
        assertTrue(engaged(pos, new class_1799(class_1802.field_8557)));
        assertTrue(engaged(pos, new class_1799(AgapeMod.PORTAL_BEAM_FUEL)));
        activate();
        // With no starship yet, activation only reports that fact.
        assertEquals("There is no starship yet.", said());

        class_1799 pack = pkg(0, 1, 2, 3);
        assertTrue(engaged(pos, pack));
        activate();
        assertEquals("The starship has been created.", said());
        // Creating the starship uses the package up, leaving a count of 0.
        assertEquals(0, pack.method_7947());
        class_3218 starship = host.world("agape:starship_1");
        assertSame(PortalBeamBlock.THIS_BLOCK, starship.method_8320(StarshipDimension.portal_pos).method_26204());

        engaged(pos, new class_1799(AgapeMod.PORTAL_BEAM_FUEL));
        host.tick(40);
        activate();
        assertSame(starship, p.method_5770());
        // The arrival point 0,70,-3 matches where AirAndHeatTest expects a starship faller to end
        // up.
        assertEquals(new class_2338(0, 70, -3), p.method_24515());

        StarshipControl.ThisBlockEntity control = (StarshipControl.ThisBlockEntity) starship.method_8321(StarshipDimension.control_pos);
        // At location 0,0 the closest planet is agape:sun. The starship portal stays disengaged
        // there, and activation leaves the player aboard.
        control.LOCATION_X = 0;
        control.LOCATION_Z = 0;
        host.tick();
        assertEquals("agape:sun", StarshipDimension.GetClosestPlanet(starship).dim_id_path);
        assertFalse(starship.method_8320(StarshipDimension.portal_pos).method_11654(PortalBeamBlock.ENGAGED));
        host.useBlock(StarshipDimension.portal_pos);
        activate();
        assertSame(starship, p.method_5770());

        // At -100,-64 the portal engages within 41 ticks. Activation then sends the player to
        // agape:red_planet at y 255 with an effect applied.
        control.LOCATION_X = -100;
        control.LOCATION_Z = -64;
        host.tick(41);
        assertTrue(starship.method_8320(StarshipDimension.portal_pos).method_11654(PortalBeamBlock.ENGAGED));
        host.useBlock(StarshipDimension.portal_pos);
        activate();
        assertSame(host.world("agape:red_planet"), p.method_5770());
        assertEquals(255, p.method_23318());
        assertNotNull(p.method_6112(class_1294.field_5906));
    }

    @Test
    void packageCheckAndGuards() {
        class_3222 p = host.player();
        class_3218 w = host.world("minecraft:overworld");
        p.method_14251(w, 0.5, 64, 0.5, 0, 0);
        class_2338 pos = new class_2338(3, 64, 0);
        host.place(w, pos, PortalBeamBlock.THIS_BLOCK.method_9564());
        host.useBlock(pos);
        // A package engages only with four distinct parts. {0,1,2} and {0,1,3,3} fail, and every
        // order of 0 to 3 passes.
        for (int[] order : new int[][] {{3, 2, 1, 0}, {0, 1, 2}, {2, 0, 3, 1}, {0, 1, 3, 3}, {1, 3, 2, 0}, {1, 2, 3, 1}, {0, 3, 2, 2}, {0, 1, 2, 3}})
            assertEquals(order.length == 4 && java.util.Arrays.stream(order).distinct().count() == 4, engaged(pos, pkg(order)), java.util.Arrays.toString(order));

        // With ENGAGED forced to false, putting the same package in again does not re-engage it.
        // The slot has to be emptied first.
        w.method_8501(pos, w.method_8320(pos).method_11657(PortalBeamBlock.ENGAGED, false));
        assertFalse(engaged(pos, pkg(0, 1, 2, 3)));
        assertFalse(engaged(pos, class_1799.field_8037));
        assertTrue(engaged(pos, pkg(0, 1, 2, 3)));

        // At time 1000 the vanilla item is refused, and at 12000 it is accepted.
        w.setTimeOfDay(1000);
        assertFalse(engaged(pos, new class_1799(class_1802.field_8557)));
        w.setTimeOfDay(12000);
        assertTrue(engaged(pos, new class_1799(class_1802.field_8557)));

        PortalBeamBlock.ThisBlockEntity be = (PortalBeamBlock.ThisBlockEntity) w.method_8321(pos);
        engaged(pos, pkg(0, 1, 2, 3));
        // Standing 9 blocks from the block centre, activation does nothing and delay stays 0. At 1
        // block it starts a delay of 40.
        p.method_14251(w, 12.5, 64, 0.5, 0, 0);
        activate();
        assertEquals(0, be.delay);
        p.method_14251(w, 4.5, 64, 0.5, 0, 0);
        activate();
        assertEquals(40, be.delay);
        // Activation leaves one item in slot 1. method_5441 hands back that same stack and empties
        // the slot.
        class_1799 left = be.method_5438(1);
        assertEquals(1, left.method_7947());
        assertSame(left, be.method_5441(1));
        assertTrue(be.method_5438(1).method_7960());
    }
}
