// Stand-in for Minecraft's 4x4 float matrix: holds nothing.
package net.minecraft;

public class class_1159 {
}
