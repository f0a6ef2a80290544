// Stand-in for Minecraft's model part: boxes and child parts; rendering sends each box face's corners to the consumer.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_630 {
    private static final int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) { this.cuboids = cuboids; this.children = children; }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        class_1159 m = matrices.method_23760().method_23761();
        for (class_628 c : cuboids)
            for (int[] face : FACES)
                for (int i : face)
                    vertices.method_22918(m, c.box[(i & 1) * 3], c.box[1 + (i >> 1 & 1) * 3], c.box[2 + (i >> 2 & 1) * 3])
                            .method_22915(red, green, blue, alpha).method_22913(i & 1, i >> 1 & 1).method_1344();
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    public static class class_628 {
        final float[] box;

        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float extraX, float extraY, float extraZ, boolean mirror, float textureWidth, float textureHeight) {
            box = new float[] {(x - extraX) / 16, (y - extraY) / 16, (z - extraZ) / 16, (x + sizeX + extraX) / 16, (y + sizeY + extraY) / 16, (z + sizeZ + extraZ) / 16};
        }
    }
}
