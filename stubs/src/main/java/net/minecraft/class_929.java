// Stand-in for Minecraft's cat renderer: the cat's own texture.
package net.minecraft;

public class class_929 extends class_927<class_1451, class_553<class_1451>> {
    public class_929(class_5617.class_5618 context) {
        super(context, new class_553<>(context.method_32167(new class_5601(new class_2960("cat"), "main"))), 0.4F);
    }

    public class_2960 method_3931(class_1451 entity) { return entity.method_16092(); }
}
