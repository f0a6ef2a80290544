// Stand-in for Minecraft's screen: title, size, font and children; tooltips go through the font, which records them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Tooltip lines are all drawn at the given point with no box, where Minecraft shifts the tooltip
 * away from the cursor, stacks its lines downwards and keeps it on screen.
 */
public abstract class class_437 extends class_332 implements class_4068 {
    protected final class_2561 field_22785;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {}

    public List<? extends class_364> method_25396() { return children; }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        drawables.add(child);
        return method_25429(child);
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_4068 d : drawables) d.method_25394(matrices, mouseX, mouseY, delta);
    }

    public void method_25420(class_4587 matrices) {}

    public void method_25424(class_4587 matrices, class_2561 text, int x, int y) { field_22793.method_30883(matrices, text, x, y, 0xFFFFFF); }

    public void method_30901(class_4587 matrices, List<class_2561> lines, int x, int y) {
        for (class_2561 line : lines) method_25424(matrices, line, x, y);
    }
}
