// Stand-in for Minecraft's access to a world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz);
    MinecraftServer method_8503();
}
