// Stand-in for Minecraft's particle effect (nothing is drawn).
package net.minecraft;

public interface class_2394 { }
