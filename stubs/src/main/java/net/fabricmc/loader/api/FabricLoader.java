// Stand-in for Fabric Loader: the loader instance, giving the config folder the host is told (system property standin.configDir).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return Paths.get(System.getProperty("standin.configDir", "config")); }
}
