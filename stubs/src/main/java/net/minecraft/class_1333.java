// Stand-in for Minecraft's mob look control.
package net.minecraft;

public class class_1333 {
    final class_1308 mob;

    class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { mob.method_5951(entity, maxYawChange, maxPitchChange); }
}
