// Stand-in for Minecraft's reason an entity is spawned.
package net.minecraft;

public enum class_3730 { field_16462 }
