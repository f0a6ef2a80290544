// Stand-in for Minecraft's humanoid mob renderer: every mob it draws gets the one default texture.
package net.minecraft;

public class class_909<T extends class_1308, M extends class_572<T>> extends class_927<T, M> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/humanoid.png");

    public class_909(class_5617.class_5618 context, M model, float shadowRadius) { super(context, model, shadowRadius); }

    public class_2960 method_3931(T entity) { return TEXTURE; }
}
