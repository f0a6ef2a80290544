// Stand-in for Minecraft's entity data shared by a group of spawns.
package net.minecraft;

public interface class_1315 { }
