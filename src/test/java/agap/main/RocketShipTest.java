/*
 * Drives rocket ships end to end. at() moves the player to (0.5, y, 0.5) in a world with all keys
 * up, ship() spawns a ship there, use() applies a held stack with method_5660 on and returns the
 * newest message, and route() mounts the ship for one tick to report where the rider ends up. The
 * tests cover fuel loading and its 256 cap, guidance items, boosters, the NBT round trip, key
 * flags, and each type's destination from each world.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class RocketShipTest extends Game {
    static class_1268 HAND = class_1268.field_5808;

    static class_1792 item(String path) { return class_2378.field_11142.method_10223(new class_2960("agape_space", path)); }

    static class_3222 at(String world, double y) {
        class_3222 p = host.player();
        // Clears any state left by the previous call, including method_5660 set by use(), and
        // releases all five keys.
        p.method_5848();
        p.method_5660(false);
        p.method_14251(host.world(world), 0.5, y, 0.5, 0, 0);
        host.setKeys(false, false, false, false, false);
        return p;
    }

    static String use(class_1297 ship, class_1799 held) {
        class_3222 p = host.player();
        p.method_5660(true);
        p.method_6122(HAND, held);
        // method_5660 is true only around this call, so the stack is applied to the ship. In
        // rocketShip() the same call made without it leaves the player riding the ship.
        ship.method_5688(p, HAND);
        p.method_5660(false);
        // Returns the newest message. get throws when there are none, because the index is then
        // -1.
        return p.messages().get(p.messages().size() - 1).getString();
    }

    static RocketShip ship(class_1299<? extends RocketShip> type, String world, double y) {
        class_3222 p = at(world, y);
        RocketShip s = type.method_5883(p.method_5770());
        s.method_5814(0.5, y, 0.5);
        p.method_5770().method_8649(s);
        return s;
    }

    /** Where the ship takes its rider within one tick: "world height", or "none". */
    static String route(RocketShip s) {
        class_3222 p = host.player();
        p.method_5804(s);
        host.tick();
        // delay stays 0 when the ship has no route from this world and height.
        if (s.delay == 0) return "none";
        // The (int) cast truncates, so a y of 255.x prints as 255.
        return p.method_5770().method_27983().method_29177() + " " + (int) p.method_23318();
    }

    @Test
    void rocketShip() throws Exception {
        class_3222 p = at("minecraft:overworld", 64);
        p.method_6122(HAND, new class_1799(item("rocket_ship_box")));
        item("rocket_ship_box").method_7884(new class_1838(p, HAND,
                new class_3965(new class_243(0.5, 64, 0.5), class_2350.field_11036, new class_2338(0, 63, 0), false)));
        // reduce keeps the last match in stream order, which is taken to be the ship just placed.
        RocketShip s = (RocketShip) p.method_5770().entities().stream().filter(e -> e instanceof RocketShip).reduce((a, b) -> b).orElseThrow();
        assertSame(RocketShip.ROCKET_SHIP, s.method_5864());

        class_1799 fireworks = new class_1799(class_1802.field_8639, 64);
        // All 64 are taken, giving 64 of 256. An empty hand only reports the level, and an
        // unsupported item is refused with a message.
        assertEquals("Fuel [64/256]", use(s, fireworks));
        assertTrue(fireworks.method_7960());
        assertEquals("Fuel [64/256]", use(s, class_1799.field_8037));
        assertEquals("Not the right type of fuel.", use(s, new class_1799(class_1802.field_20412, 3)));

        s.method_5688(p, HAND);
        assertSame(s, p.method_5854());
        host.setKeys(false, false, false, false, true);
        // With the fifth key held, the ship has up to 2000 ticks to climb above y 512.
        for (int i = 0; i < 2000 && s.method_23318() <= 512; i++) host.tick();
        assertTrue(s.method_23318() > 512);
        int fuel = s.FuelRemaining;
        // The climb burns some fuel, but not all 64.
        assertTrue(fuel < 64 && fuel > 0, "fuel " + fuel);
        host.setKeys(false, false, false, false, false);
        host.tick();
        // Releasing the keys above 512 moves the rider on the next tick to moon_surface at y 255
        // on a new ship with the same fuel. method_31481() is true for the old ship.
        assertEquals(host.world("agape:moon_surface"), p.method_5770());
        assertEquals(255, (int) p.method_23318());
        assertNotSame(s, p.method_5854());
        assertEquals(fuel, ((RocketShip) p.method_5854()).FuelRemaining);
        assertTrue(s.method_31481());
    }

    @Test
    void keysReachTheShip() throws Exception {
        RocketShip s = ship(RocketShip.ROCKET_SHIP, "minecraft:overworld", 200);
        use(s, new class_1799(class_1802.field_8639, 5));
        host.player().method_5804(s);
        host.setKeys(false, true, false, true, false);
        host.tick(3);
        // Each setKeys call is followed by three ticks, and pressed() shows the ship's left, right
        // and back flags following the keys.
        assertArrayEquals(new boolean[] {false, true, true}, pressed(s));
        host.setKeys(true, false, true, false, true);
        host.tick(3);
        assertArrayEquals(new boolean[] {true, false, false}, pressed(s));
        class_243 before = s.method_19538();
        host.tick(20);
        // With the second key set, 20 ticks lift the ship and move it more than 0.1 in +z.
        assertTrue(s.method_23318() > before.field_1351 && s.method_23321() > before.field_1350 + 0.1);
        host.setKeys(false, false, false, false, false);
        host.tick(20);
        assertTrue(s.method_18798().field_1351 < 0);
        // After release the ship is falling, yet the three flags keep their last values and are
        // not cleared.
        assertArrayEquals(new boolean[] {true, false, false}, pressed(s));
    }

    static boolean[] pressed(RocketShip s) throws Exception {
        boolean[] out = new boolean[3];
        String[] names = {"pressingLeft", "pressingRight", "pressingBack"};
        for (int i = 0; i < 3; i++) {
            // Reads private fields by name. A missing field throws NoSuchFieldException and fails
            // the test.
            var f = RocketShip.class.getDeclaredField(names[i]);
            f.setAccessible(true);
            out[i] = f.getBoolean(s);
        }
        return out;
    }

    @Test
    void guidanceBoostersAndNbt() {
        RocketShip s = ship(RocketShip.ROCKET_SHIP_V2, "minecraft:overworld", 64);
        assertEquals("Navigation set to [agape:red_planet].", use(s, new class_1799(item("launch_solution_red_planet"))));
        class_1799 boosters = new class_1799(AgapeMod.PART_BOOSTER, 6);
        for (int i = 1; i <= 4; i++) assertEquals("Boosters [" + i + "/4]", use(s, boosters));
        use(s, boosters);
        // Four uses add one booster each. The fifth use takes none because four is the cap, so 6 -
        // 4 leaves 2.
        assertEquals(2, boosters.method_7947());
        use(s, new class_1799(class_1802.field_8639, 9));
        RocketShip copy = RocketShip.ROCKET_SHIP_V2.method_5883(s.method_5770());
        // A fresh ship loaded from s's saved tag must keep 9 fuel, 4 boosters and the red_planet
        // target.
        copy.method_5651(s.method_5647(new class_2487()));
        assertEquals(9, copy.FuelRemaining);
        assertEquals(4, copy.BOOSTER_COUNT);
        assertEquals("agape:red_planet", copy.GUIDANCE_TARGET);
        class_1799 stack = new class_1799(class_1802.field_8639);
        s.method_5447(3, stack);
        assertSame(stack, s.method_5441(3));
        // The ship's slot 3 returns the same stack instance it was given, and method_5442() then
        // returns true.
        assertTrue(s.method_5442());

        RocketShip v1 = ship(RocketShip.ROCKET_SHIP, "minecraft:overworld", 64);
        int said = host.player().messages().size();
        use(v1, new class_1799(item("launch_solution_red_planet")));
        use(v1, boosters);
        // The first type ignores guidance items and boosters without any message: message count
        // unchanged, boosters still 2, target still earth.
        assertEquals(said, host.player().messages().size());
        assertEquals(2, boosters.method_7947());
        assertEquals("earth", v1.GUIDANCE_TARGET);
    }

    @Test
    void routesAndFuelCap() throws Exception {
        class_1299<RocketShipV2> v2 = RocketShip.ROCKET_SHIP_V2;
        assertEquals("agape:overworld_orbit 50", route(ship(v2, "minecraft:overworld", 600)));
        assertEquals("agape:moon_surface 255", route(ship(v2, "agape:overworld_orbit", 600)));
        assertEquals("agape:overworld_orbit 255", route(ship(v2, "agape:moon_surface", 600)));
        assertEquals("minecraft:overworld 255", route(ship(v2, "agape:red_planet", 600)));
        assertEquals("minecraft:overworld 255", route(ship(v2, "agape:overworld_orbit", -20)));
        // V2 routes from y 600: overworld to orbit at y 50, orbit to moon, moon back to orbit,
        // red_planet to overworld. At y -20 orbit drops to the overworld, while moon_surface does
        // nothing.
        assertEquals("none", route(ship(v2, "agape:moon_surface", -20)));

        class_1299<RocketShip> v1 = RocketShip.ROCKET_SHIP;
        assertEquals("minecraft:overworld 255", route(ship(v1, "agape:moon_surface", 600)));
        // The first type goes only from moon_surface to the overworld and has no route out of
        // orbit.
        assertEquals("none", route(ship(v1, "agape:overworld_orbit", 600)));

        RocketShip g = ship(v2, "minecraft:overworld", 600);
        use(g, new class_1799(item("launch_solution_titan")));
        // A titan target gives no route from the overworld. From orbit with 2 + 2 = 4 boosters it
        // reaches titan, and the arrived ship keeps 1, so the trip used 3.
        assertEquals("none", route(g));
        g = ship(v2, "agape:overworld_orbit", 600);
        use(g, new class_1799(item("launch_solution_titan")));
        use(g, new class_1799(AgapeMod.PART_BOOSTER, 2));
        use(g, new class_1799(AgapeMod.PART_BOOSTER, 2));
        assertEquals("agape:titan 255", route(g));
        RocketShip arrived = (RocketShip) host.player().method_5854();
        assertEquals(1, arrived.BOOSTER_COUNT);
        assertEquals("agape:titan", arrived.GUIDANCE_TARGET);
        arrived.method_5814(0.5, 600, 0.5);
        // Back at y 600 on titan, the ship returns to the overworld even though it still targets
        // titan.
        assertEquals("minecraft:overworld 255", route(arrived));

        RocketShip f = ship(v2, "minecraft:overworld", 64);
        class_1799 stack = new class_1799(class_1802.field_8639, 64);
        for (int i = 0; i < 3; i++) use(f, stack.method_7972());
        use(f, new class_1799(class_1802.field_8639, 58));
        // Three uses of 64 give 192 and 58 more makes 250, so of the 16 only 6 fit and 10 are
        // left. Once the tank is full, use takes nothing.
        assertEquals("Fuel [256/256]", use(f, stack = new class_1799(class_1802.field_8639, 16)));
        assertEquals(10, stack.method_7947());
        assertEquals("Fuel [256/256]", use(f, stack));
        assertEquals(10, stack.method_7947());
    }
}
