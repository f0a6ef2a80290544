/*
 * Checks the text and colour of the HUD overlay. hud() advances the host one tick, empties the
 * font's drawn strings and colours, fires the HUD render callback and returns the strings drawn.
 * Because it clears before rendering, each call returns only that frame's strings, and
 * colors().get(0) holds the colour of its first string.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.equipment.EnvironmentalArmor;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class HudTest extends Game {
    static List<String> hud() {
        host.tick();
        class_327 font = host.client().field_1772;
        font.drawn().clear();
        font.colors().clear();
        HudRenderCallback.EVENT.invoker().onHudRender(new class_4587(), 0);
        return font.drawn();
    }

    @Test
    void oxygenAndAltitude() {
        class_1799 helmet = new class_1799(EnvironmentalArmor.ENVIRO_HELMET);
        host.player().method_31548().method_5447(39, helmet);
        // A helmet whose stack has no oxygen level draws nothing. Strings appear only once the
        // oxygen tag holds a level.
        assertEquals(List.of(), hud());
        helmet.method_7911("oxygen").method_10569("level", 101);
        // Level 101 is drawn in 0x2266ff and level 100 in 0xff4422, so the colour switch lies
        // between those two values.
        assertEquals(List.of("101"), hud());
        assertEquals(0x2266ff, host.client().field_1772.colors().get(0));
        helmet.method_7911("oxygen").method_10569("level", 100);
        assertEquals(List.of("100"), hud());
        assertEquals(0xff4422, host.client().field_1772.colors().get(0));
        helmet.method_7911("oxygen").method_10569("level", 7);
        // Levels are padded to three digits, so 7 is shown as 007. Levels above 999 are capped, so
        // 1500 is shown as 999.
        assertEquals(List.of("007"), hud());
        helmet.method_7911("oxygen").method_10569("level", 1500);
        assertEquals(List.of("999"), hud());

        // With the helmet slot emptied, the oxygen reading goes away. Using the rocket placed at y
        // 64 then draws the altitude, padded the same way, as 064.
        host.player().method_31548().method_5447(39, class_1799.field_8037);
        class_1297 rocket = RocketShip.ROCKET_SHIP.method_5883(host.player().method_5770());
        rocket.method_5814(0.5, 64, 0.5);
        host.player().method_5770().method_8649(rocket);
        rocket.method_5688(host.player(), class_1268.field_5808);
        assertEquals(List.of("Altitude: 064"), hud());
    }
}
