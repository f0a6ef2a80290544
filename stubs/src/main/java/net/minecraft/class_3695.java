// Stand-in for Minecraft's profiler (nothing is measured here).
package net.minecraft;

public interface class_3695 { }
