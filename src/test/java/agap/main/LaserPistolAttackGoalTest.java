/*
 * Runs the space pirate's attack behaviour in a live world. hatchNear lays a stone floor, moves
 * the player onto it with health 20 and hatches a pirate from its egg at a chosen offset. The
 * tests then tick the host and watch the player's health, the pirate's target and its distance
 * from the player's spot. Setups use x 0, 100 and 200, so their floors, which run from x - 1 to x
 * + 22, never overlap.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Weapons.*;
import agap.main.mobs.SpacePirate;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class LaserPistolAttackGoalTest extends Game {
    /** Moves the player to x on a stone floor that runs 22 blocks in +x, and hatches a pirate from its egg on the floor at x + dx. */
    static SpacePirate hatchNear(int x, int dx) {
        class_3222 p = host.player();
        class_3218 w = host.world("minecraft:overworld");
        for (int i = -1; i <= 22; i++)
            for (int z = -12; z <= 12; z++) host.place(w, new class_2338(x + i, 63, z), class_2246.field_10360.method_9564());
        p.method_14251(w, x + 0.5, 64, 0.5, 0, 0);
        // This sets the baseline of 20 that the tick loop and the asserts compare method_6032()
        // against.
        p.method_6033(20);
        p.method_31548().method_5447(p.method_31548().field_7545, new class_1799(SpacePirate.spawn_egg));
        class_2338 on = new class_2338(x + dx, 63, 0);
        SpacePirate.spawn_egg.method_7884(new class_1838(p, class_1268.field_5808, new class_3965(new class_243(x + dx + 0.5, 64, 0.5), class_2350.field_11036, on, false)));
        // The pirate is matched by its exact x, x + dx + 0.5, so pirates hatched by earlier calls
        // at other x are never picked. get() throws if the egg spawned nothing there.
        return (SpacePirate) w.entities().stream().filter(e -> e instanceof SpacePirate && e.method_23317() == x + dx + 0.5).findFirst().get();
    }

    @Test
    void hatchedPirateClosesInAndFiresAtThePlayer() {
        SpacePirate pirate = hatchNear(0, 20);
        assertTrue(pirate.method_24518(LaserPistol.LASER_PISTOL));
        // Ticks until health first drops below 20, for at most 200 ticks. The next assert then
        // requires that exactly one LaserBeam.DAMAGE was taken.
        for (int i = 0; i < 200 && host.player().method_6032() == 20; i++) host.tick();
        assertEquals(20 - LaserBeam.DAMAGE, host.player().method_6032());
        assertSame(host.player(), pirate.method_5968());
        // The pirate was hatched 20 blocks away, so a method_5649 value under 100 from the
        // player's spot shows it moved in. The message prints the actual value.
        assertTrue(pirate.method_5649(0.5, 64, 0.5) < 100, "" + pirate.method_5649(0.5, 64, 0.5));
        pirate.method_5768();
    }

    @Test
    void keepsItsDistanceAndNeedsThePistol() {
        SpacePirate unarmed = hatchNear(100, 3);
        // With its main hand emptied, the pirate still targets the player but never starts using
        // an item, so health stays 20 after 60 ticks.
        unarmed.method_6122(class_1268.field_5808, class_1799.field_8037);
        host.tick(60);
        assertSame(host.player(), unarmed.method_5968());
        assertFalse(unarmed.method_6115());
        assertEquals(20, host.player().method_6032());
        unarmed.method_5768();

        SpacePirate near = hatchNear(200, 2);
        host.tick(50);
        // This pirate is hatched only 2 blocks off. After 50 ticks its method_5649 from the
        // player's spot must exceed 16, which shows it moved away.
        assertTrue(near.method_5649(200.5, 64, 0.5) > 16, "" + near.method_5649(200.5, 64, 0.5));
        near.method_5768();
    }
}
