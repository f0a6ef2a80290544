// Stand-in for Minecraft's rotation quaternion: holds nothing.
package net.minecraft;

public class class_1158 {
}
