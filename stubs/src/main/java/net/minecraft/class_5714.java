// Stand-in for Minecraft's listener of game events.
package net.minecraft;

public interface class_5714 { }
