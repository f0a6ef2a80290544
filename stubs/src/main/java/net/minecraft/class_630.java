// Stand-in for Minecraft's model part: rendering it sends nothing to the consumer.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_630 {
    /**
     * Drops cuboids and children, while Minecraft's ModelPart keeps both for lookup and drawing.
     */
    public class_630(List<class_628> cuboids, Map<String, class_630> children) { }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { }

    public static class class_628 {
        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float extraX, float extraY, float extraZ, boolean mirror, float textureWidth, float textureHeight) { }
    }
}
