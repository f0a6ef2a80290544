// Stand-in for Minecraft's server world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2874 type) {
        super(key, type, false);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }
}
