// Stand-in for Minecraft's living entity renderer: binds the entity's texture and renders its model.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        field_4737 = model;
    }

    public M method_4038() { return field_4737; }

    protected float method_4039(T entity) { return 90; }

    public void drawModel(T entity, float tickDelta, class_4587 matrices, class_4588 vertices) {
        RenderSystem.setShaderTexture(0, method_3931(entity));
        field_4737.method_2819(entity, 0, 0, tickDelta, 0, 0);
        field_4737.method_2828(matrices, vertices, 0xF000F0, 0, 1, 1, 1, 1);
    }
}
