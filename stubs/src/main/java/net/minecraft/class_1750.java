// Stand-in for Minecraft's context of placing a block: the clicked block if it is air, else the one beside the clicked face.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 pos;

    public class_1750(class_1838 ctx) {
        super(ctx.world, ctx.player, ctx.hand, ctx.stack, ctx.hit);
        class_2338 clicked = ctx.method_8037();
        // Only air is replaced here, while Minecraft also keeps replaceable clicked blocks.
        pos = world.method_8320(clicked).method_26215() ? clicked : clicked.method_10093(ctx.method_8038());
    }

    @Override public class_2338 method_8037() { return pos; }
}
