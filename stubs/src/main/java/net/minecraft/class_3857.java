// Stand-in for Minecraft's thrown projectile that shows an item.
package net.minecraft;

/**
 * method_16940 keeps nothing, where Minecraft stores a copy of the stack in the entity's tracked
 * data.
 */
public abstract class class_3857 extends class_1682 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) { super(type, owner, world); }

    public void method_16940(class_1799 stack) { }
    protected abstract class_1792 method_16942();
}
