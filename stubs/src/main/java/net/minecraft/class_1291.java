// Stand-in for Minecraft's status effect.
package net.minecraft;

public class class_1291 {
    final class_4081 kind;
    final int tint;

    protected class_1291(class_4081 kind, int tint) {
        this.kind = kind;
        this.tint = tint;
    }

    /**
     * Always false here; in Minecraft the answer depends on the effect and the duration.
     */
    public boolean method_5552(int duration, int amplifier) { return false; }
    public void method_5572(class_1309 entity, int amplifier) { }
}
