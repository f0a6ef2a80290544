// Stand-in for Fabric API: a receiver in the older packet registry.
package net.fabricmc.fabric.api.network;

import net.minecraft.class_2540;

public interface PacketConsumer { void accept(PacketContext context, class_2540 buf); }
