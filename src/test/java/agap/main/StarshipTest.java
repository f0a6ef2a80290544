/*
 * Drives the starship through the host: its built layout, the control screen, flight, fuel and the
 * closest-planet lookup. board sets field_7477 on the player, puts them aboard starship_1 and
 * ticks once; screen renders the open screen and returns the text it drew; bars keeps only the █
 * and ░ glyphs; press clicks every button with that label and then ticks once, so each press
 * counts as one tick in the timings below.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Machines.Storage;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class StarshipTest extends Game {
    static class_2338 CONTROL = StarshipDimension.control_pos;

    static class_3218 board() {
        class_3218 ship = host.world("agape:starship_1");
        host.player().method_31549().field_7477 = true;
        host.player().method_14251(ship, 0.5, 70, -1.5, 0, 0);
        host.tick();
        return ship;
    }

    static List<String> screen() {
        List<String> drawn = host.client().field_1772.drawn();
        drawn.clear();
        host.client().currentScreen.method_25394(new class_4587(), 0, 0, 0);
        return drawn;
    }

    static String bars() { return screen().stream().filter(s -> s.equals("█") || s.equals("░")).collect(Collectors.joining()); }

    static void press(String label) {
        for (Object c : host.client().currentScreen.method_25396())
            if (c instanceof class_4185 b && b.method_25369().getString().equals(label)) b.method_25306();
        host.tick();
    }

    @Test
    void starshipWorld() {
        class_3218 ship = host.world("agape:starship_1");
        assertSame(StarshipControl.THIS_BLOCK, ship.method_8320(CONTROL).method_26204());
        assertSame(AgapeMod.STARSHIP_CONDUIT, ship.method_8320(new class_2338(0, 69, 0)).method_26204());
        for (int x = -1; x < 2; x++)
            for (int z = -1; z > -5; z--)
                assertSame(z == -1 ? AgapeMod.STARSHIP_CONDUIT : AgapeMod.PANEL_DARK, ship.method_8320(new class_2338(x, 69, z)).method_26204());
        assertInstanceOf(StarshipControl.ThisBlockEntity.class, ship.method_8321(CONTROL));
        for (String other : new String[] {"minecraft:overworld", "agape:overworld_orbit", "agape:moon_surface"})
            assertTrue(host.world(other).method_8320(CONTROL).method_26215(), other);

        ship.method_8501(new class_2338(1, 69, -4), class_2246.field_10445.method_9564());
        // Rebuilding must leave the block placed at (1,69,-4) as it was.
        StarshipDimension.build(ship);
        assertSame(class_2246.field_10445, ship.method_8320(new class_2338(1, 69, -4)).method_26204());
    }

    @Test
    void starshipControl() {
        class_3218 ship = board();
        ship.method_8501(new class_2338(1, 69, 0), AgapeMod.STARSHIP_ENGINE.method_9564());
        ship.method_8501(new class_2338(-1, 69, 0), AgapeMod.STARSHIP_ENGINE.method_9564());
        // Three engines are placed, one away from the others, yet MAX_THRUST is asserted to be 2.
        ship.method_8501(new class_2338(3, 69, 3), AgapeMod.STARSHIP_ENGINE.method_9564());
        class_2338 source = new class_2338(0, 69, 1);
        ship.method_8501(source, Storage.STARSHIP_POWERSOURCE.method_9564());
        class_1799 shards = new class_1799(AgapeMod.SHARD_POWER, 2);
        ((Storage.ThisBlockEntity) ship.method_8321(source)).method_5447(0, shards);
        StarshipControl.ThisBlockEntity c = (StarshipControl.ThisBlockEntity) ship.method_8321(CONTROL);

        host.useBlock(CONTROL);
        assertInstanceOf(StarshipControlScreen.class, host.client().currentScreen);
        // Read before any tick, so the power source has not been found yet.
        assertTrue(screen().contains("No powersource detected."));
        host.tick(20);
        // Within 20 ticks one of the two shards is taken.
        assertEquals(1, shards.method_7947());
        assertEquals(2, c.MAX_THRUST);
        assertFalse(screen().contains("No powersource detected."));
        assertTrue(screen().contains("Earth"));
        assertEquals("░░██░░██", bars());

        double z = c.LOCATION_Z, heading = c.HEADING;
        press("▲");
        host.tick(10);
        assertEquals(1, ship.method_8320(CONTROL).method_11654(StarshipControl.SHIPCOMMAND));
        // press ticks once and then 10 more: 11 ticks at 0.04 each.
        assertEquals(z + 0.04 * 11, c.LOCATION_Z, 1e-6);
        press("▶");
        host.tick(9);
        // Again 1 + 9 = 10 ticks, the heading falling 0.5 a tick: 10 × 0.5 = 5.
        assertEquals(heading - 5, c.HEADING, 1e-6);
        press("◀");
        host.tick(3);
        // 1 + 3 = 4 ticks at +0.5 bring it back from -5 to -3.
        assertEquals(heading - 3, c.HEADING, 1e-6);
        press("▢");
        // Position is read after the stop press's own tick, so the next 5 ticks must not move it.
        double x = c.LOCATION_X;
        z = c.LOCATION_Z;
        host.tick(5);
        assertEquals(x, c.LOCATION_X);
        assertEquals(z, c.LOCATION_Z);
        assertEquals(heading - 3, c.HEADING, 1e-6);

        // At (-100, -64) the screen names Mars and the bars change to ░░░█░░░█; at x -300 it shows
        // Space.
        c.LOCATION_X = -100;
        c.LOCATION_Z = -64;
        host.tick();
        assertTrue(screen().contains("Mars"));
        assertEquals("░░░█░░░█", bars());
        c.LOCATION_X = -300;
        host.tick();
        assertTrue(screen().contains("Space"));

        press("▲");
        // Flies until fuel runs out, capped at 2000 ticks; both shards end up spent.
        for (int i = 0; i < 2000 && c.CURRENT_FUEL > 0; i++) host.tick();
        assertEquals(0, shards.method_7947());
        assertEquals(0, c.CURRENT_FUEL);
        host.tick();
        // The tick after fuel reaches 0 sets SHIPCOMMAND back to 0.
        assertEquals(0, ship.method_8320(CONTROL).method_11654(StarshipControl.SHIPCOMMAND));

        // another control block's screen steers that block, not the starship's
        class_3218 w = host.world("minecraft:overworld");
        class_2338 other = new class_2338(5, 64, 5);
        host.place(w, other, StarshipControl.THIS_BLOCK.method_9564());
        host.player().method_14251(w, 5.5, 65, 6.5, 0, 0);
        host.useBlock(other);
        press("▶");
        assertEquals(2, w.method_8320(other).method_11654(StarshipControl.SHIPCOMMAND));
        assertEquals(0, ship.method_8320(CONTROL).method_11654(StarshipControl.SHIPCOMMAND));

        // The stack's count is 0 by now; the control block's slot 0 gives back that same object,
        // and method_5442 must be true.
        c.method_5447(0, shards);
        assertSame(shards, c.method_5441(0));
        assertTrue(c.method_5442());
    }

    @Test
    void closestPlanet() {
        board();
        for (String id : AgapeMod.LAUNCH_TARGETS) {
            PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey(id));
            StarshipDimension.PlaceStarshipInOrbit(p);
            // Placing the ship in each launch target's orbit must make that planet the closest
            // one.
            assertSame(p, StarshipDimension.GetClosestPlanet(host.clientWorld()), id);
        }
        // (0,199,0) finds the sun at distance 199 and (0,200,0) finds nothing; outside the
        // starship dimension there is no closest planet either.
        PlanetConfigs.PlanetDef sun = StarshipDimension.GetClosestPlanet(0, 199, 0);
        assertEquals("agape:sun", sun.dim_id_path);
        assertEquals(199, sun.current_distance);
        assertNull(StarshipDimension.GetClosestPlanet(0, 200, 0));
        assertNull(StarshipDimension.GetClosestPlanet(host.world("minecraft:overworld")));
    }
}
