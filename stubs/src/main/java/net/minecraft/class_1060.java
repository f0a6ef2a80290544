// Stand-in for Minecraft's texture manager.
package net.minecraft;

public class class_1060 {
}
