// Stand-in for Minecraft's text formatting codes.
package net.minecraft;

public enum class_124 { field_1065, field_1078, field_1061 }
