// Stand-in for Minecraft's player on the server.
package net.minecraft;

import java.util.OptionalInt;
import net.minecraft.server.MinecraftServer;

/**
 * method_17355 sends no screen-open packet and leaves the previous screen open, where Minecraft
 * closes it first.
 */
public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private int lastWindow;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        field_13995 = server;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float heading, float tilt) {
        if (world != field_6002) {
            method_5848();
            field_6002.entities().remove(this);
            world.method_8649(this);
        }
        method_5814(x, y, z);
        this.heading = heading;
        this.tilt = tilt;
    }

    @Override public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        lastWindow = lastWindow % 100 + 1;
        class_1703 handler = factory.createMenu(lastWindow, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        standin.host.Host.onScreenOpened(this, factory, handler);
        return OptionalInt.of(lastWindow);
    }
}
