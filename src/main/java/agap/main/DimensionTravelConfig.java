/*
 * Loads the hour-to-dimension table into COMMAND_MAP at startup, first writing a default file with
 * two entries if none exists. GetHour turns world time into the hour used as a key.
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

import org.apache.logging.log4j.Level;

/**
 * Dimension ids by hour of day, read from config/agape/dimension_travel.cfg. A beamer holding a
 * clock is engaged during the hours listed.
 */
public class DimensionTravelConfig {

	/**
	 * Filled only by Load; if an hour appears twice, the later line's id wins.
	 */
	public static HashMap<Integer, String> COMMAND_MAP = new HashMap<>();

	/**
	 * Hour of day, 0 to 23. Time of day 0 is 6 o'clock, and an hour is 1000 ticks.
	 */
	public static int GetHour(class_1937 world) {
		// For example, time 0 gives (0 + 6) % 24 = 6 and time 18000 gives (18 + 6) % 24 = 0.
		// Integer division drops partial hours, and % 24 wraps times past one day.
		return (int) ((world.method_8532() / 1000 + 6) % 24);
	}

	private static void Save() {
		File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/dimension_travel.cfg");
		String out = "# >> Beamer travel by hour <<\n";
		out += "# ===========================================\n";
		out += "# [hour 0-23]=[dimension id]\n";
		out += "# ===========================================\n";
		out += "6=agape:moon_surface\n";
		out += "18=agape:red_planet\n";
		try {
			Files.write(Paths.get(file.getPath()), out.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void Load() {
		File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/dimension_travel.cfg");
		try {
			file.getParentFile().mkdirs();
			// The default file is written only when the file is absent, so user edits survive
			// restarts.
			if (!file.exists()) Save();
			List<String> lines = Files.readAllLines(Paths.get(file.getPath()));
			for (String line : lines) {
				// Comment lines and lines without '=' are skipped.
				if (line.startsWith("#") || !line.contains("=")) continue;
				// Text after a second '=' is dropped. A non-numeric hour throws, which ends
				// loading at that line with the warning below; entries read before it are kept.
				String[] fields = line.split("=");
				COMMAND_MAP.put(Integer.parseInt(fields[0].trim()), fields[1].trim());
			}
			AgapeMod.log(Level.INFO, "Dimension travel config loaded.");
		} catch (Exception e) {
			AgapeMod.log(Level.WARN, "Problem loading dimension travel config: " + e.getMessage());
		}
	}
}
