// Stand-in host: the example start (Fabric's start in the stand-in host, a few ticks, and a mixin's effect seen in a tick).
package standin.host;

import java.nio.file.Paths;
import net.minecraft.*;

public class Start {
    public static void main(String[] args) throws Exception {
        Host host = Host.start(Paths.get("config"));
        host.tick(100);
        System.out.printf("[host] 100 ticks run, server tick count %d, player at %.1f %.1f %.1f, client player at %.1f %.1f %.1f%n", host.server().method_3780(),
                host.player().method_23317(), host.player().method_23318(), host.player().method_23321(),
                host.clientPlayer().method_23317(), host.clientPlayer().method_23318(), host.clientPlayer().method_23321());

        // GravityItemMixin: an item dropped from the same height falls slower on the moon than in the overworld.
        class_1542 earth = drop(host.world("minecraft:overworld")), moon = drop(host.world("agape:moon_surface"));
        host.tick(10);
        System.out.printf("[host] after 10 ticks an item dropped from y=200 is at y=%.2f in the overworld and y=%.2f in agape:moon_surface%n",
                earth.method_23318(), moon.method_23318());
        System.exit(0);
    }

    private static class_1542 drop(class_1937 world) {
        class_1542 item = new class_1542(world, 0.5, 200, 0.5, new class_1799(class_1802.field_20412));
        world.method_8649(item);
        return item;
    }
}
