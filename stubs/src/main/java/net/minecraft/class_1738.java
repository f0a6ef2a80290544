// Stand-in for Minecraft's armor item.
package net.minecraft;

public class class_1738 extends class_1792 {
    /**
     * Material and slot are dropped here.
     */
    public class_1738(class_1741 material, class_1304 slot, class_1793 settings) { super(settings); }
}
