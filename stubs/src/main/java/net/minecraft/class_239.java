// Stand-in for Minecraft's hit result (where a ray or a projectile hit).
package net.minecraft;

public abstract class class_239 {
}
