// Stand-in for Minecraft's resource manager (no resources are read through it here).
package net.minecraft;

public interface class_3300 { }
