/*
 * Loads planet definitions from planets_v03.cfg under the Fabric config directory, writing a
 * built-in default file first if none exists, and publishes the results through public static
 * collections. Load first fills the fixed mob immunity sets, then reads the file line by line:
 * each id= line starts a new PlanetDef that is registered in both planet_id_map and
 * planet_id_list, and the key=value lines after it fill that definition until the next id= line.
 * Gravity and fog lines also add the current dimension key to dims_with_gravity or dims_with_fog.
 * PlanetDef.location turns a stored orbit radius and angle into a flat position.
 */
package agap.main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.apache.logging.log4j.Level;

public class PlanetConfigs {

    /**
     * Keeps dimension keys in the order their id= lines appear in the file. Load never clears this
     * list, so an id repeated in the file, or a second call to Load, adds the key again, while
     * planet_id_map keeps one entry per key.
     */
    public static LinkedList<class_5321<class_1937>> planet_id_list = new LinkedList<>();
    /**
     * Entity id strings that Load fills with fixed entries rather than reading them from the
     * config file.
     */
    public static HashSet<String> gravity_immune_mobs = new HashSet<>();
    public static HashSet<String> environmental_immune_mobs = new HashSet<>();

    /**
     * Holds one id= block of the config file. A field keeps its default when the block omits its
     * key; for example, the default overworld block has no gravity line, so its gravity stays 1.0.
     */
    public static class PlanetDef {
        public int scale = 0;

        public class_2960 texture_name;
        public class_5321<class_1937> dim_id;
        public String dim_id_path;
        public class_2960 dim_type;
        public String translatable = "";
        public String dim_name = "";
        /**
         * Set by Load to true when the block's oxygen value is below 1.
         */
        public boolean suffocate = false;
        public int temperature = 0;
        public int pressure = 0;

        /**
         * The float literal 1.0f widens exactly to 1.0. Planets without a gravity line keep this
         * value and are not added to dims_with_gravity.
         */
        public double gravity = 1.0f;

        // Location data
        public String system_name;
        /**
         * These three fields and system_name come from the four semicolon-separated fields of a
         * location= line. system_t is passed straight to Math.cos and Math.sin, so it is read as
         * radians.
         */
        public double sprite_size;
        public double system_r;
        public double system_t;

        // not serialized... this is temporary data
        public double current_distance;

        /**
         * Converts polar orbit data to x/z with y fixed at 0, and the int casts truncate toward
         * zero. For example, with r=90 and t=1.57, x=(int)0.07=0 and z=(int)89.99997=89, not 90.
         */
        public class_243 location() {
            int x = (int)(Math.cos(system_t) * system_r);
            int z = (int)(Math.sin(system_t) * system_r);
            return new class_243(x, 0, z);
        }
    }

    /**
     * Maps each dimension key to the last PlanetDef parsed for that id.
     */
    public static HashMap<class_5321<class_1937>, PlanetDef> planet_id_map = new HashMap<>();

    /**
     * Wraps the id string in a class_2960 and pairs it with class_2378.field_25298 to build the
     * class_5321 key that every map and set here uses.
     */
    public static class_5321<class_1937> DimKey(String id) { return class_5321.method_29179(class_2378.field_25298, new class_2960(id)); }

    /**
     * Writes the default definitions. Load calls this only when the file is missing, after it has
     * created the parent directory. Write errors are only printed, so Load's following read then
     * fails with an IOException and logs a warning.
     */
    private static void Save() {

        File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/planets_v03.cfg");
        String out = "# >> Planet Definitions <<\n";
        out += "# ===========================================\n";
        out += "\n";

        // Every block starts with an id= line because the parser creates a new PlanetDef only
        // there. Location values are system;sprite size;radius;angle.
        out += "id=agape:starship_1\n";
        out += "texture=null\n";
        out += "text=item.agape_space.starship\n";
        out += "location=Sol;2.0;90.0;1.57\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=0.1\n";
        out += "temperature=2\n";
        out += "pressure=2\n";
        out += "\n";

        out += "id=minecraft:overworld\n";
        out += "texture=earth\n";
        out += "text=item.agape_space.planet_earth\n";
        out += "location=Sol;2.0;90.0;0.0\n";
        out += "dimtype=earth_type\n";
        out += "dimname=minecraft:overworld\n";
        out += "oxygen=1\n";
        out += "temperature=2\n";
        out += "pressure=2\n";
        out += "\n";

        out += "id=agape:sun\n";
        out += "disable=true\n";
        out += "texture=sun_big16\n";
        out += "text=item.agape_space.planet_sun\n";
        out += "location=Sol;10.0;0.0;0.0\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=2.0\n";
        out += "temperature=4\n";
        out += "pressure=4\n";
        out += "\n";

        out += "id=agape:moon_surface\n";
        out += "texture=moon\n";
        out += "text=item.agape_space.planet_moon\n";
        out += "location=Sol;1.0;95.0;0.0\n";
        out += "dimtype=m_type\n";
        out += "dimname=agape:moon_surface\n";
        out += "oxygen=0\n";
        out += "gravity=0.2\n";
        out += "temperature=2\n";
        out += "pressure=0\n";
        out += "\n";

        out += "id=agape:red_planet\n";
        out += "texture=mars\n";
        out += "text=item.agape_space.planet_mars\n";
        out += "location=Sol;1.4;120.0;0.58\n";
        out += "dimtype=red_type\n";
        out += "dimname=agape:red_planet\n";
        out += "oxygen=0\n";
        out += "gravity=0.4\n";
        out += "temperature=1\n";
        out += "pressure=1\n";
        out += "\n";

        out += "id=agape:ganymede\n";
        out += "texture=ganymede\n";
        out += "text=item.agape_space.planet_ganymede\n";
        out += "location=Sol;1.0;187.0;-0.51\n";
        out += "dimtype=ganymede_type\n";
        out += "dimname=agape:ganymede\n";
        out += "oxygen=0\n";
        out += "gravity=0.4\n";
        out += "temperature=1\n";
        out += "pressure=0\n";
        out += "\n";

        out += "id=agape:mercury\n";
        out += "texture=mercury\n";
        out += "text=item.agape_space.planet_mercury\n";
        out += "location=Sol;1.0;30.0;0.22\n";
        out += "dimtype=mercury_type\n";
        out += "dimname=agape:mercury\n";
        out += "oxygen=0\n";
        out += "gravity=0.2\n";
        out += "temperature=3\n";
        out += "pressure=0\n";
        out += "\n";

        out += "id=agape:jupiter\n";
        out += "disable=true\n";
        out += "texture=jupiter\n";
        out += "text=item.agape_space.planet_jupiter\n";
        out += "location=Sol;4.0;180.0;-0.52\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=2.0\n";
        out += "temperature=0\n";
        out += "pressure=4\n";
        out += "\n";

        out += "id=agape:venus\n";
        out += "disable=true\n";
        out += "texture=venus\n";
        out += "text=item.agape_space.planet_venus\n";
        out += "location=Sol;2.0;60.0;-1.25\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=1.0\n";
        out += "temperature=4\n";
        out += "pressure=4\n";
        out += "\n";

        out += "id=agape:europa\n";
        out += "disable=true\n";
        out += "texture=europa\n";
        out += "text=item.agape_space.planet_europa\n";
        out += "location=Sol;1.0;185.0;-0.523\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=0.15\n";
        out += "temperature=1\n";
        out += "pressure=0\n";
        out += "\n";

        out += "id=agape:io\n";
        out += "disable=true\n";
        out += "texture=io\n";
        out += "text=item.agape_space.planet_io\n";
        out += "location=Sol;1.0;175.0;-0.53\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=0.15\n";
        out += "temperature=1\n";
        out += "pressure=0\n";
        out += "\n";

        out += "id=agape:saturn\n";
        out += "disable=true\n";
        out += "texture=saturn\n";
        out += "text=item.agape_space.planet_saturn\n";
        out += "location=Sol;4.0;220.0;1.75\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=2.0\n";
        out += "temperature=0\n";
        out += "pressure=4\n";
        out += "\n";

        out += "id=agape:uranus\n";
        out += "disable=true\n";
        out += "texture=uranus\n";
        out += "text=item.agape_space.planet_uranus\n";
        out += "location=Sol;3.0;280.0;1.95\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=1.5\n";
        out += "temperature=0\n";
        out += "pressure=3\n";
        out += "\n";

        out += "id=agape:neptune\n";
        out += "disable=true\n";
        out += "texture=neptune\n";
        out += "text=item.agape_space.planet_neptune\n";
        out += "location=Sol;3.0;340.0;-1.0\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=1.5\n";
        out += "temperature=0\n";
        out += "pressure=3\n";
        out += "\n";

        out += "id=agape:pluto\n";
        out += "disable=true\n";
        out += "texture=pluto\n";
        out += "text=item.agape_space.planet_pluto\n";
        out += "location=Sol;0.75;360.0;0.15\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=0.1\n";
        out += "temperature=0\n";
        out += "pressure=0\n";
        out += "\n";

        out += "id=agape:charon\n";
        out += "disable=true\n";
        out += "texture=charon\n";
        out += "text=item.agape_space.planet_charon\n";
        out += "location=Sol;1.4;360.0;0.16\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=0.05\n";
        out += "temperature=0\n";
        out += "pressure=0\n";
        out += "\n";

        out += "id=agape:titan\n";
        out += "texture=titan\n";
        out += "text=item.agape_space.planet_titan\n";
        out += "location=Sol;1.4;215.0;1.79\n";
        out += "dimtype=titan_type\n";
        out += "dimname=agape:titan\n";
        out += "oxygen=0\n";
        out += "gravity=0.2\n";
        out += "temperature=0\n";
        out += "pressure=2\n";
        // Load records only that a fog key is present; it never reads the value.
        out += "fog=heavy\n";
        out += "\n";

        out += "id=agape:notamoon\n";
        out += "disable=true\n";
        out += "texture=notamoon\n";
        out += "text=item.agape_space.planet_notamoon\n";
        out += "location=Sol;-1.4;512.0;-2.23\n";
        out += "dimtype=null\n";
        out += "dimname=null\n";
        out += "oxygen=0\n";
        out += "gravity=1.0\n";
        out += "temperature=2\n";
        out += "pressure=2\n";

        try {
            // Files.write with no options creates or truncates the file, and getBytes uses the
            // platform default charset.
            Files.write(Paths.get(file.getPath()), out.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hold the keys of planets whose blocks contain a gravity line or a fog line, filled during
     * parsing.
     */
    public static HashSet<class_5321<class_1937>> dims_with_gravity = new HashSet<>();
    public static HashSet<class_5321<class_1937>> dims_with_fog = new HashSet<>();

    /**
     * Appends to the static collections without clearing them first. Only IOException is caught
     * here, so a malformed number or a missing value aborts parsing and leaves the collections
     * partly filled.
     */
    public static void Load() {

        File file = new File(FabricLoader.getInstance().getConfigDir() +
                "/agape/planets_v03.cfg");

        // entities that are not affected by planet gravity
        gravity_immune_mobs.add("agape_space:pirate_shuttle");

        // Fixed entity ids added before the config file is read; repeated calls are absorbed by
        // the set.
        environmental_immune_mobs.add("agape_space:rocket_ship");
        environmental_immune_mobs.add("agape_space:rocket_ship_v2");
        environmental_immune_mobs.add("agape_space:shuttle_a");
        environmental_immune_mobs.add("agape_space:space_pirate");
        environmental_immune_mobs.add("agape_space:pirate_shuttle");
        environmental_immune_mobs.add("agape_space:space_cat");
        environmental_immune_mobs.add("minecraft:enderman");
        environmental_immune_mobs.add("minecraft:endermite");
        environmental_immune_mobs.add("agape_space:space_mite");

        try {
            // The parent directory must exist before Save can create the file. getParentFile is
            // non-null because the path always contains the agape folder.
            file.getParentFile().mkdirs();
            if (!file.exists()) {
                Save();
            }
            // readAllLines decodes as UTF-8. Malformed bytes raise an IOException, which the catch
            // below turns into a warning.
            List<String> lines = Files.readAllLines(Paths.get(file.getPath()));

            // Placeholder that receives any key lines that come before the first id= line; it is
            // never stored. cur_id stays null until then, so a gravity or fog line placed there
            // adds null to a set.
            PlanetDef planet = new PlanetDef();
            class_5321<class_1937> cur_id = null;

            for (int i = 0; i < lines.size(); i++) {
                String entry = lines.get(i);

                // Comment lines are skipped. Blank lines contain no '=', so they fail both tests
                // below and are ignored.
                if (entry.startsWith("#"))
                    continue;

                if (entry.startsWith("id=")) {
                    // For example, "id=minecraft:overworld" splits into ["id",
                    // "minecraft:overworld"]. Text after a second '=' is dropped, and a bare "id="
                    // yields a single element, so parts[1] throws ArrayIndexOutOfBoundsException.
                    String[] parts = entry.split("=");
                    cur_id = DimKey(parts[1]);
                    planet = new PlanetDef();
                    planet.dim_id = cur_id;
                    planet.dim_id_path = parts[1];
                    // A repeated id replaces the earlier definition here but is still appended to
                    // the list on the next line.
                    planet_id_map.put(cur_id, planet);
                    planet_id_list.add(cur_id);
                } else if (entry.contains("=")) {
                    String[] line = entry.split("=");

                    switch (line[0]) {
                        case "texture":
                            // For example, texture=earth becomes
                            // agape_space:textures/environment/earth.png.
                            planet.texture_name = new class_2960("agape_space",
                                    "textures/environment/" + line[1] + ".png");
                            break;
                        case "text":
                            planet.translatable = line[1];
                            break;
                        case "location":
                            // For example, "Sol;1.4;120.0;0.58" gives system Sol, sprite size 1.4,
                            // radius 120 and angle 0.58. Fewer than four fields throws an index
                            // exception.
                            String[] vals = line[1].split(";");
                            planet.system_name = vals[0];
                            planet.sprite_size = Double.parseDouble(vals[1]);
                            planet.system_r = Double.parseDouble(vals[2]);
                            planet.system_t = Double.parseDouble(vals[3]);
                            break;
                        case "dimtype":
                            planet.dim_type = new class_2960(line[1]);
                            break;
                        case "dimname":
                            planet.dim_name = line[1];
                            break;
                        case "oxygen":
                            // For example, oxygen=0 sets suffocate to true and oxygen=1 sets it to
                            // false.
                            planet.suffocate = Double.parseDouble(line[1]) < 1.0;
                            break;
                        case "gravity":
                            planet.gravity = Double.parseDouble(line[1]);
                            // Membership depends only on the key being present, so a block with
                            // gravity=1.0 is still added.
                            dims_with_gravity.add(cur_id);
                            break;
                        case "temperature":
                            // Integer.parseInt rejects decimals such as "2.0" with a
                            // NumberFormatException, which the IOException handler does not catch.
                            planet.temperature = Integer.parseInt(line[1]);
                            break;
                        case "pressure":
                            planet.pressure = Integer.parseInt(line[1]);
                            break;
                        case "fog":
                            dims_with_fog.add(cur_id);
                            break;
                    }

                }
            }

            AgapeMod.log(Level.INFO, "Planet configs loaded.");

        } catch (IOException e) {
            // Definitions parsed before the failure stay in the collections.
            AgapeMod.log(Level.WARN, "Problem loading Planets config: " + e.getMessage());
        }
    }

}
