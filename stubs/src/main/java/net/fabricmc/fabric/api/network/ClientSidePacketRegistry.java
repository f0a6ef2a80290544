// Stand-in for Fabric API's older client-side packet registry: sends go to the host's server.
package net.fabricmc.fabric.api.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import standin.host.Host;

public class ClientSidePacketRegistry {
    public static final ClientSidePacketRegistry INSTANCE = new ClientSidePacketRegistry();

    public void sendToServer(class_2960 id, class_2540 buf) { Host.sendToServer(id, buf); }
}
