// Stand-in for Minecraft's client movement input.
package net.minecraft;

public class class_744 {
    public boolean field_3910, field_3909, field_3908, field_3906, field_3904;
}
