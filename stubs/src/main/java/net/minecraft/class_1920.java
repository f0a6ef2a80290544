// Stand-in for Minecraft's view of blocks used while drawing.
package net.minecraft;

public interface class_1920 extends class_1922 { }
