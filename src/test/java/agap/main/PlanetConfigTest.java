/*
 * Writes files under config/agape and reloads them to fix the parsing rules for the planet, skybox
 * and texture-swapper formats. Each test overwrites one file, calls that format's Load(), then
 * reads the static maps and lists it fills. planet_id_list keeps entries from earlier loads, so
 * the pluto check counts relative to the count before loading.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Collections;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import org.junit.jupiter.api.Test;

class PlanetConfigTest extends Game {
    /**
     * These are built with PlanetConfigs.DimKey, as the loaders' keys are, so map lookups find the
     * entries Load() stores.
     */
    static class_5321<class_1937> io = PlanetConfigs.DimKey("agape:io"), europa = PlanetConfigs.DimKey("agape:europa"), pluto = PlanetConfigs.DimKey("agape:pluto");

    /**
     * Files.writeString truncates by default, so the text replaces the whole file, defaults
     * included.
     */
    static void write(String file, String text) throws Exception { Files.writeString(config.resolve("agape/" + file), text); }

    @Test
    void editedPlanetFileIsRead() throws Exception {
        // location is read after the system name as size;x;z, so Sol;1.5;50.0;0.0 gives
        // sprite_size 1.5, field_1352 50.0 and field_1350 0.0.
        write("planets_v03.cfg", "id=agape:mercury\nlocation=Sol;1.5;50.0;0.0\noxygen=1\ngravity=0.7\ntemperature=4\npressure=3\nfog=yes\n");
        PlanetConfigs.Load();
        PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:mercury"));
        assertEquals(0.7, p.gravity);
        // oxygen=1 stops suffocation. gravity and fog=yes add the dim to dims_with_gravity and
        // dims_with_fog.
        assertFalse(p.suffocate);
        assertEquals(4, p.temperature);
        assertEquals(3, p.pressure);
        assertEquals(1.5, p.sprite_size);
        class_243 at = p.location();
        assertEquals(50.0, at.field_1352);
        assertEquals(0.0, at.field_1350);
        assertTrue(PlanetConfigs.dims_with_fog.contains(p.dim_id));
        assertTrue(PlanetConfigs.dims_with_gravity.contains(p.dim_id));
    }

    @Test
    void planetFileLines() throws Exception {
        // Counted before loading, because each id line appends to planet_id_list and entries from
        // earlier loads remain.
        int plutos = Collections.frequency(PlanetConfigs.planet_id_list, pluto);
        write("planets_v03.cfg", "#id=agape:commented\nid=agape:io\noxygen=0.99\nfog\nid=agape:europa\noxygen=1\nfog=\n"
                + "id=agape:pluto\noxygen=0\nid=agape:pluto\ngravity=0.3\n");
        PlanetConfigs.Load();
        // Lines starting with # are skipped. oxygen 0.99 suffocates, as anything under 1 appears
        // to. A bare fog line leaves io without fog, while fog= turns fog on for europa.
        assertNull(PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:commented")));
        assertTrue(PlanetConfigs.planet_id_map.get(io).suffocate);
        assertFalse(PlanetConfigs.dims_with_fog.contains(io));
        assertFalse(PlanetConfigs.planet_id_map.get(europa).suffocate);
        assertTrue(PlanetConfigs.dims_with_fog.contains(europa));
        // The second pluto block holds only gravity=0.3, yet it is the entry kept in the map, so
        // its oxygen=0 no longer suffocates. Both blocks append, which makes plutos + 2.
        assertFalse(PlanetConfigs.planet_id_map.get(pluto).suffocate);
        assertEquals(0.3, PlanetConfigs.planet_id_map.get(pluto).gravity);
        assertEquals(plutos + 2, Collections.frequency(PlanetConfigs.planet_id_list, pluto));
    }

    @Test
    void skyboxAndSwapperFiles() throws Exception {
        write("skybox_z.cfg", "DIMENSION=agape:io\nall=a:all\nwest=a:west\nup=a:up\n");
        SimpleSkyboxConfig.Load();
        String[] sides = new String[6];
        for (int i = 0; i < 6; i++) sides[i] = SimpleSkyboxConfig.skybox_by_dim.get(io).sides[i].toString();
        // all fills all six sides, then up and west replace theirs at index 2 and index 5.
        assertArrayEquals(new String[] {"a:all", "a:all", "a:up", "a:all", "a:all", "a:west"}, sides);
        write("skybox_z.cfg", "north=a:n\nDIMENSION=agape:pluto\nall=a:all\n");
        SimpleSkyboxConfig.Load();
        // With north= before any DIMENSION line, pluto gets no skybox, even though its own block
        // is well formed.
        assertNull(SimpleSkyboxConfig.skybox_by_dim.get(pluto));

        write("swapper_02.cfg", "SUN=agape:io=a:sun\nMOON=agape:io\nCLOUDS=agape:io=a:clouds\n");
        TextureSwapperConfig.Load();
        assertEquals(new class_2960("a:sun"), TextureSwapperConfig.sun_by_dim.get(io));
        // Only the full SUN=dim=texture form is stored. MOON without a texture adds nothing, and
        // the well-formed CLOUDS line after it leaves clouds_by_dim empty too.
        assertEquals(1, TextureSwapperConfig.sun_by_dim.size());
        assertTrue(TextureSwapperConfig.moon_by_dim.isEmpty());
        assertTrue(TextureSwapperConfig.clouds_by_dim.isEmpty());
    }
}
