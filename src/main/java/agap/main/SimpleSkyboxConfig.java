/*
 * Loads per-dimension skybox textures from agape/skybox_z.cfg in the loader's config directory
 * into the static skybox_by_dim map, and writes a default file first when none exists. Lines are
 * key=value pairs. A DIMENSION line opens a new entry, and the side lines after it fill that
 * entry's six textures. Save is called only from Load.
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

import org.apache.logging.log4j.Level;

public class SimpleSkyboxConfig {
	public static class ConfigItem {
		/**
		 * Load uses this index order: 0 down, 1 north, 2 up, 3 south, 4 east, 5 west. A side with
		 * no line stays null.
		 */
		public class_2960[] sides =new class_2960[6];
	}

	/**
	 * Keyed by PlanetConfigs.DimKey of the DIMENSION value; a repeated DIMENSION replaces the
	 * earlier entry.
	 */
	public static HashMap<class_5321<class_1937>, ConfigItem> skybox_by_dim = new HashMap<class_5321<class_1937>, ConfigItem>();

	private static void Save() {
		File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/skybox_z.cfg");
		String out="";
		out+="# >> Generated file, do not alter format <<\n";
		out+="# ===========================================\n";
		out+="# List of skyboxes by dimension (coordinate scale)\n";
		out+="# ==================================================================================================\n";
		out+="\n";

		// For this moon block, Load yields stars at indexes 0, 3, 4 and 5, stars_with_earth at
		// index 1 and stars_with_sun at index 2.
		out+="DIMENSION=agape:moon_surface\n";
		out+="all=agape_space:textures/environment/stars.png\n";
		out+="up=agape_space:textures/environment/stars_with_sun.png\n";
		out+="north=agape_space:textures/environment/stars_with_earth.png\n";
		out+="\n";
		out+="DIMENSION=agape:europa\n";
		out+="all=agape_space:textures/environment/stars.png\n";
		out+="north=agape_space:textures/environment/stars_with_jupiter.png\n";
		out+="\n";
		out+="DIMENSION=agape:ganymede\n";
		out+="all=agape_space:textures/environment/stars.png\n";
		out+="north=agape_space:textures/environment/stars_with_jupiter.png\n";
		out+="\n";
		out+="DIMENSION=agape:mercury\n";
		out+="all=agape_space:textures/environment/stars.png\n";
		out+="north=agape_space:textures/environment/stars_with_sun_big.png\n";
		out+="\n";
		out+="DIMENSION=agape:starship_1\n";
		out+="all=agape_space:textures/environment/stars.png\n";

		try {Files.write(Paths.get(file.getPath()), out.getBytes());

		} catch (IOException e) {e.printStackTrace();}
	}

	public static void Load() {
		File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/skybox_z.cfg");
		String[] fields;
		ConfigItem currentConfig = null;
		List<String> lines;
		class_5321<class_1937> currDim = null;
		// Any failure ends loading silently and keeps the entries added so far. Examples are a
		// side line before the first DIMENSION (currentConfig is null) or a line without '='.
		try {
			// The parent directory is created first so Save can write into it. An existing file is
			// never rewritten, so edits to it persist.
			file.getParentFile().mkdirs();
			if (!file.exists()) {
				Save();
			}

			String line;
			lines = Files.readAllLines(Paths.get(file.getPath()));
			for (int i = 0; i < lines.size(); i++) {
				line = lines.get(i);
				if (!line.startsWith("#"))
					if (line.trim().length()>0) {

						// Keys are matched with contains. An "all" line therefore overwrites every
						// side set before it, and the first of all, north, south, up, down, east
						// and west found in a key decides which side it sets.
						fields = line.split("=");
						if (fields[0].contains("DIMENSION")) {
							AgapeMod.log(Level.INFO,"Loading skybox for ["+fields[1]+"]...");
							currDim = PlanetConfigs.DimKey(fields[1]);
							currentConfig = new ConfigItem();
							skybox_by_dim.put(currDim,currentConfig);
						}
						else {
							if (!fields[0].contains("DIMENSION_TYPE")) {
								if (fields[0].contains("all")) {
									AgapeMod.log(Level.INFO," => ["+fields[0]+"],["+fields[1]+"]");
									class_2960 texture = class_2960.method_12829(fields[1]);
									for (int j=0;j<6;j++) {
										currentConfig.sides[j]=texture;
									}
								}
								else {
									if (fields[0].contains("north")) {
										currentConfig.sides[1] = class_2960.method_12829(fields[1]);
									}
									else {
										if (fields[0].contains("south")) {
											currentConfig.sides[3] = class_2960.method_12829(fields[1]);
										}
										else {
											if (fields[0].contains("up")) {
												currentConfig.sides[2] = class_2960.method_12829(fields[1]);
											}
											else {
												if (fields[0].contains("down")) {
													currentConfig.sides[0] = class_2960.method_12829(fields[1]);
												}
												else {
													if (fields[0].contains("east")) {
														currentConfig.sides[4] = class_2960.method_12829(fields[1]);
													}
													else {
														if (fields[0].contains("west")) {
															currentConfig.sides[5] = class_2960.method_12829(fields[1]);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
			}
		} catch (Exception E) {}
	}
}
