// Stand-in for Minecraft's item that places a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override public String method_7876() { return block.method_9539(); }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1750 ctx = new class_1750(context);
        class_1937 world = ctx.method_8045();
        class_2680 state = block.method_9605(ctx);
        // Only air is built into here, while Minecraft also replaces replaceable blocks such as
        // tall grass.
        if (state == null || !world.method_8320(ctx.method_8037()).method_26215() || !world.method_8501(ctx.method_8037(), state)) return class_1269.field_5814;
        if (ctx.method_8036() == null || !ctx.method_8036().method_31549().field_7477) ctx.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
