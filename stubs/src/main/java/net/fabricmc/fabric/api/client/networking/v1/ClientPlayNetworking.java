// Stand-in for Fabric API's client play networking: sends go to the host's server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import standin.host.Host;

public final class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) { Host.sendToServer(channel, buf); }
}
