/*
 * Renders one frame in each of several dimensions and checks the sky from what the render system
 * recorded: the texture ids bound, in order, the fog range, and how many vertices the buffer from
 * class_289.method_1348().method_1349() gained. frameIn moves the player, ticks so the client
 * world follows, empties the shared list of bound textures, then draws one frame and returns that
 * list as strings.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.List;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class SkyTest extends Game {
    static List<String> frameIn(String dim) {
        host.player().method_14251(host.world(dim), 0.5, 71, 0.5, 0, 0);
        host.tick();
        assertEquals(dim, host.clientWorld().method_27983().method_29177().toString());
        // The bound list is static and kept across frames, so without clearing it the result would
        // also hold the textures of earlier frames and dimensions.
        RenderSystem.bound().clear();
        host.client().field_1769.renderFrame(0);
        return RenderSystem.bound().stream().map(class_2960::toString).toList();
    }

    static String env(String name) { return "agape_space:textures/environment/" + name + ".png"; }

    @Test
    void skyPerDimension() {
        assertEquals(List.of(env("stars"), env("stars_with_earth"), env("stars_with_sun"), env("stars"), env("stars"), env("stars"),
                "minecraft:textures/environment/clouds.png"), frameIn("agape:moon_surface"));
        assertEquals(List.of(env("sun_small"), env("no_moon"), env("no_clouds")), frameIn("agape:red_planet"));

        int before = class_289.method_1348().method_1349().vertices();
        List<String> bound = frameIn("agape:starship_1");
        assertTrue(bound.contains(env("earth")) && bound.contains(env("titan")), "" + bound);
        // 24 vertices plus 4 for each entry of planet_id_list but one; with five entries that is
        // 24 + 4 * 4 = 40.
        assertEquals(6 * 4 + 4 * (PlanetConfigs.planet_id_list.size() - 1), class_289.method_1348().method_1349().vertices() - before);

        frameIn("agape:titan");
        // Titan's fog end is kept so the overworld frame can be shown to reach farther.
        float thick = RenderSystem.getShaderFogEnd();
        assertTrue(RenderSystem.getShaderFogStart() < 16 && thick < 100, RenderSystem.getShaderFogStart() + " " + thick);

        List<String> overworld = frameIn("minecraft:overworld");
        assertTrue(!overworld.isEmpty() && overworld.stream().noneMatch(t -> t.startsWith("agape_space:")), "" + overworld);
        assertTrue(RenderSystem.getShaderFogEnd() > thick);
    }
}
