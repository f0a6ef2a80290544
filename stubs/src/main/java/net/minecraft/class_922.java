// Stand-in for Minecraft's living entity renderer.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    /**
     * Model and shadow radius are dropped here; the game's renderer keeps both.
     */
    public class_922(class_5617.class_5618 context, M model, float shadowRadius) { super(context); }

    protected float method_4039(T entity) { return 90; }
}
