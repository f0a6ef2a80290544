// Stand-in for Minecraft's screen of a screen handler: background placed in the middle, title drawn over it.
package net.minecraft;

/**
 * Slots, items and the player inventory label are not drawn and method_2380 is never called, where
 * Minecraft's foreground step draws both titles.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800, field_25267 = 8, field_25268 = 6;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
    }

    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY);

    protected void method_2380(class_4587 matrices, int mouseX, int mouseY) {}

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_2389(matrices, delta, mouseX, mouseY);
        super.method_25394(matrices, mouseX, mouseY, delta);
        field_22793.method_30883(matrices, field_22785, field_2776 + field_25267, field_2800 + field_25268, 0x404040);
    }
}
