// Stand-in for Minecraft's button: a label and a press action.
package net.minecraft;

/**
 * Height is ignored and the label sits at the top edge, where Minecraft centers it vertically and
 * draws the button texture.
 */
public class class_4185 implements class_364, class_4068 {
    private final int left, top, w;
    private final class_2561 message;
    private final class_4241 action;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) {
        left = x; top = y; w = width; this.message = message; this.action = action;
    }

    public class_2561 method_25369() { return message; }
    public void method_25306() { action.press(this); }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_332.method_25300(matrices, class_310.method_1551().field_1772, message.getString(), left + w / 2, top, 0xFFFFFF);
    }

    public interface class_4241 {
        void press(class_4185 button);
    }
}
