// Stand-in for Minecraft's world renderer: its sky and clouds draw nothing but bind their textures as the game does.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_761 {
    private static final class_2960 field_4111 = new class_2960("textures/environment/sun.png");
    private static final class_2960 field_4098 = new class_2960("textures/environment/moon_phases.png");
    private static final class_2960 field_4108 = new class_2960("textures/environment/clouds.png");
    private final class_310 field_4088;
    private final class_1060 field_4057 = new class_1060();
    private final class_4184 cam = new class_4184();
    private class_291 field_4087, field_4113, field_4102;

    public class_761(class_310 client) {
        field_4088 = client;
        method_3293();
        method_3277();
        method_3265();
    }

    private void method_3277() { field_4087 = new class_291(); }
    private void method_3265() { field_4102 = new class_291(); }
    private void method_3293() { field_4113 = new class_291(); }

    public void method_3257(class_4587 matrices, class_1159 projection, float tickDelta, Runnable fogCallback) {
        fogCallback.run();
        RenderSystem.setShaderTexture(0, field_4111);
        RenderSystem.setShaderTexture(0, field_4098);
    }

    public void method_3259(class_4587 matrices, class_1159 projection, float tickDelta, double cameraX, double cameraY, double cameraZ) {
        RenderSystem.setShaderTexture(0, field_4108);
    }

    /**
     * The game's world renderer has no such method: this one plays one frame in the game
     * renderer's order (sky with its fog callback, terrain fog, then clouds at the client player's
     * position, or the origin without one).
     */
    public void renderFrame(float tickDelta) {
        class_4587 matrices = new class_4587();
        class_1159 projection = new class_1159();
        method_3257(matrices, projection, tickDelta, () -> class_758.method_3211(cam, class_758.class_4596.field_20945, 100, false));
        class_758.method_3211(cam, class_758.class_4596.field_20946, 100, false);
        class_746 p = field_4088.field_1724;
        method_3259(matrices, projection, tickDelta, p == null ? 0 : p.method_23317(), p == null ? 0 : p.method_23318(), p == null ? 0 : p.method_23321());
    }
}
