// Stand-in for Minecraft's spawn egg: used on a block, it spawns its entity type there.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /**
     * Unlike Minecraft, this stub never sets a clicked spawner's mob type; it always tries to
     * spawn.
     */
    @Override public class_1269 method_7884(class_1838 ctx) {
        if (!(ctx.method_8045() instanceof class_3218 world)) return class_1269.field_5812;
        class_2338 pos = world.method_8320(ctx.method_8037()).method_26215() ? ctx.method_8037() : ctx.method_8037().method_10093(ctx.method_8038());
        class_1297 entity = type.method_5888(world, ctx.method_8041().method_7969(), null, ctx.method_8036(), pos, class_3730.field_16462, true, false);
        if (entity != null) {
            world.method_8649(entity);
            ctx.method_8041().method_7934(1);
        }
        return class_1269.field_21466;
    }
}
