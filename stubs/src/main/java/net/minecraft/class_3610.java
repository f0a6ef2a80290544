// Stand-in for Minecraft's fluid state (no fluid means empty).
package net.minecraft;

public class class_3610 {
    private final class_3611 fluid;

    public class_3610(class_3611 fluid) { this.fluid = fluid; }

    public boolean method_15769() { return fluid == null; }
}
