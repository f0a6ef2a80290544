// Stand-in for Minecraft's item use animation kind.
package net.minecraft;

public enum class_1839 { field_8952, field_8953 }
