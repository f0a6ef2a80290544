// Stand-in for Minecraft's renderer of entities drawn as their item.
package net.minecraft;

public class class_953<T extends class_1297> extends class_897<T> {
    /**
     * Scale and lit are ignored here; the game's renderer keeps them.
     */
    public class_953(class_5617.class_5618 context, float scale, boolean lit) { super(context); }

    public class_2960 method_3931(T entity) { return class_1059.field_5275; }
}
