// Stand-in for Minecraft's block sound group (volume and pitch; nothing is played).
package net.minecraft;

/**
 * Holds no break, step, place, hit or fall sound events, which Minecraft's sound group carries.
 */
public class class_2498 {
    public static final class_2498 field_11533 = new class_2498(1.0F, 1.5F);
    public static final class_2498 field_11537 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_16498 = new class_2498(1.0F, 1.0F);
    final float volume, pitch;

    public class_2498(float volume, float pitch) { this.volume = volume; this.pitch = pitch; }
}
