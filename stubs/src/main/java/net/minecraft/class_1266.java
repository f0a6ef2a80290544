// Stand-in for Minecraft's local difficulty: carries nothing, since nothing reads it.
package net.minecraft;

public class class_1266 { }
