// Stand-in for Minecraft's path nav kind.
package net.minecraft;

public enum class_10 { }
