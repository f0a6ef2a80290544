// Stand-in for Fabric API: the older server-side packet registry (the host delivers client packets to it).
package net.fabricmc.fabric.api.network;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public class ServerSidePacketRegistry {
    public static final ServerSidePacketRegistry INSTANCE = new ServerSidePacketRegistry();
    /**
     * Public map, not in Fabric API.
     */
    public final Map<class_2960, PacketConsumer> consumers = new HashMap<>();

    public void register(class_2960 id, PacketConsumer consumer) { consumers.put(id, consumer); }
}
