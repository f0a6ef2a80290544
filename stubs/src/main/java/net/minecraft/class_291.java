// Stand-in for Minecraft's GPU vertex buffer: holds nothing.
package net.minecraft;

public class class_291 {
}
