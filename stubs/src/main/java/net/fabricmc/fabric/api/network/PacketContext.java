// Stand-in for Fabric API: what a packet consumer learns about the packet (the sending player).
package net.fabricmc.fabric.api.network;

import net.minecraft.class_1657;

/**
 * Fabric's adds getTaskQueue, getPacketEnvironment.
 */
public interface PacketContext { class_1657 getPlayer(); }
