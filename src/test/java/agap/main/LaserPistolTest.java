/*
 * Covers the laser pistol's use cycle. It fires at a villager after a ten-tick draw, checks what a
 * draw needs (ammo, or method_31549().field_7477 set) and checks the static pull-progress curve.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Weapons.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class LaserPistolTest extends Game {
    @Test
    void drawnAndReleasedWithAmmoFiresBeamThatHurts() {
        class_3222 p = host.player();
        class_3218 w = host.world("minecraft:overworld");
        // The villager is placed at z 6.5, along +z from the player, and the player's method_36456
        // is set to 0, so the shot is expected to hit it.
        class_1646 v = class_1299.field_6077.method_5883(w);
        v.method_5814(0.5, 64, 6.5);
        v.method_5875(true);
        w.method_8649(v);
        p.method_36456(0);
        p.method_31548().method_5447(0, new class_1799(LaserPistol.LASER_PISTOL));
        p.method_31548().method_5447(5, new class_1799(LaserBeam.LASER_BEAM_ITEM));
        host.useItemFor(class_1268.field_5808, 10);
        host.tick(10);
        // Health 14 after a ten-tick draw and ten more ticks is the effect of one hit. The next
        // line requires that no LaserBeam entity is left in the world afterwards.
        assertEquals(14, v.method_6032());
        assertTrue(w.entities().stream().noneMatch(e -> e instanceof LaserBeam));
    }

    @Test
    void ammoCreativeAndPullProgress() {
        class_3222 p = host.player();
        p.method_31548().method_5448();
        p.method_31548().method_5447(0, new class_1799(LaserPistol.LASER_PISTOL));
        // With only the pistol and no ammo, use returns field_5814 and no draw starts.
        assertEquals(class_1269.field_5814, host.useItem(class_1268.field_5808).method_5467());
        assertFalse(p.method_6115());
        p.method_31549().field_7477 = true;
        host.useItem(class_1268.field_5808);
        assertTrue(p.method_6115());
        p.method_6021();
        p.method_31549().field_7477 = false;
        // Ammo in index 40 is enough even with field_7477 false. method_6021() after each draw
        // clears it before the next check.
        p.method_31548().method_5447(40, new class_1799(LaserBeam.LASER_BEAM_ITEM));
        host.useItem(class_1268.field_5808);
        assertTrue(p.method_6115());
        p.method_6021();
        // The curve gives 0 at 0 ticks and 1.25/3 at 10 ticks, and is clamped to 1 from 20 ticks
        // up, so 200 also gives 1.
        assertEquals(0, LaserPistol.getPullProgress(0));
        assertEquals(1.25f / 3, LaserPistol.getPullProgress(10), 1e-6);
        assertEquals(1, LaserPistol.getPullProgress(20));
        assertEquals(1, LaserPistol.getPullProgress(200));
    }
}
