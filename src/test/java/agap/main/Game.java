/*
 * Starts one Host per test class, with a fresh temporary config folder, and keeps it in the static
 * host that every test uses.
 */
package agap.main;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.host.Host;

/** Each test class runs in a JVM of its own (see mod/pom.xml) and starts the mod there, with a config folder of its own. */
public abstract class Game {
    @TempDir
    static Path config;
    protected static Host host;

    @BeforeAll
    static void startMod() throws Exception {
        host = Host.start(config);
    }
}
