/*
 * Reads a per-dimension table of replacement moon, sun and cloud textures into three static maps
 * keyed by dimension. Load first calls init to replace the maps, so each load starts empty rather
 * than merging, then writes a default file through Save when none exists and parses the lines.
 * Each line has the form OPTION=dimension=texture; namespaces use a colon, so a normal line splits
 * into exactly three fields.
 */
package agap.main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class TextureSwapperConfig {
    /**
     * Filled only by Load; null until init or Load runs.
     */
    public static HashMap<class_5321<class_1937>, class_2960> moon_by_dim;
    public static HashMap<class_5321<class_1937>, class_2960> sun_by_dim;
    public static HashMap<class_5321<class_1937>, class_2960> clouds_by_dim;

    public static class_2960 vanilla_moon = new class_2960("minecraft", "textures/environment/moon_phases.png");
    public static class_2960 vanilla_sun = new class_2960("minecraft", "textures/environment/sun.png");
    public static class_2960 vanilla_clouds = new class_2960("minecraft", "textures/environment/clouds.png");

    public TextureSwapperConfig() {}

    public static void init()
    {
        moon_by_dim = new HashMap<>();
        sun_by_dim = new HashMap<>();
        clouds_by_dim = new HashMap<>();
    }
    private static void Save()
    {
        // Same path Load reads; Load creates the parent folder before calling here, since
        // Files.write does not create missing folders.
        File file = new File(FabricLoader.getInstance().getConfigDir()
                + "/agape/swapper_02.cfg");

        // Save ---------
        String out = "# >> Generated file, do not alter comments <<\n"; // header
        out += "# ===========================================\n";
        out += "# List of textures to swap depending on dimension type\n";
        out += "# ==================================================================================================\n";
        out += "# Options:  CLOUDS,SUN,MOON \n";
        out += "# ==================================================================================================\n";
        out += "# [Option]=[customDimension]=[namespaced texture path]\n";
        out += "# ==================================================================================================\n";

        // Default entries give each of the two listed dimensions all three options.
        out += "CLOUDS=agape:red_planet=agape_space:textures/environment/no_clouds.png\n";

        out += "SUN=agape:red_planet=agape_space:textures/environment/sun_small.png\n";

        out += "MOON=agape:red_planet=agape_space:textures/environment/no_moon.png\n";

        out += "CLOUDS=agape:titan=agape_space:textures/environment/no_clouds.png\n";
        out += "SUN=agape:titan=agape_space:textures/environment/no_moon.png\n";
        out += "MOON=agape:titan=agape_space:textures/environment/no_moon.png\n";
        try {
            // Files.write creates or truncates the file; a failure is only printed, and Load's
            // read that follows then fails and prints as well.
            Files.write(Paths.get(file.getPath()), out.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void Load()
    {
        TextureSwapperConfig.init();

        File file = new File(FabricLoader.getInstance().getConfigDir()
                + "/agape/swapper_02.cfg");
        List<String> lines = null;
        try {
            file.getParentFile().mkdirs(); // write parent folders
            // The default file is written only when none exists; an existing file is never
            // overwritten.
            if (!file.exists()) Save();
            lines = Files.readAllLines(Paths.get(file.getPath()));

            for (int i = 0; i < lines.size(); i++)
            {
                String l = lines.get(i);
                // Only lines with # in the very first column count as comments; empty and
                // whitespace-only lines are skipped too.
                if (l.startsWith("#") || l.trim().length() <= 0) continue;

                // Read

                String[] fields = l.split("=");

                // A line with fewer than three fields throws here, and the catch below ends the
                // whole load, keeping the entries read before it; fields past the third are
                // ignored, and the dimension field is used as written, spaces included.
                class_5321<class_1937> dim = PlanetConfigs.DimKey(fields[1]);
                class_2960 dimTex = class_2960.method_12829(fields[2]);

                // Option names match without regard to case after trimming; an unknown option
                // stores nothing, and a repeated option and dimension pair keeps the later line.
                if (fields[0].toLowerCase().trim().equals("moon"))
                    moon_by_dim.put(dim,dimTex);

                if (fields[0].toLowerCase().trim().equals("sun"))
                    sun_by_dim.put(dim,dimTex);

                if (fields[0].toLowerCase().trim().equals("clouds"))
                    clouds_by_dim.put(dim,dimTex);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
