// Stand-in for Minecraft's silverfish model: it draws nothing.
package net.minecraft;

public class class_604<T extends class_1297> extends class_583<T> {
    public class_604(class_630 root) { }

    /**
     * Poses nothing, while Minecraft's model turns its parts here.
     */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {}

    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {}
}
