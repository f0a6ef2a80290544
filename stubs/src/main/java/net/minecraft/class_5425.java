// Stand-in for Minecraft's interface of server worlds that mobs are initialized in.
package net.minecraft;

public interface class_5425 extends class_1936 { }
