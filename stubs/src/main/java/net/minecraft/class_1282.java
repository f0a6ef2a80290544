// Stand-in for Minecraft's damage source.
package net.minecraft;

public class class_1282 {
    public static final class_1282 field_5868 = new class_1282("fall"), field_5854 = new class_1282("onFire"), field_5849 = new class_1282("outOfWorld");
    public final String field_5841;
    private class_1297 cause;

    protected class_1282(String name) { field_5841 = name; }

    public static class_1282 method_5511(class_1309 cause) { return withAttacker("mob", cause); }
    /**
     * The projectile is ignored here; Minecraft keeps it as the damage's direct source.
     */
    public static class_1282 method_5524(class_1297 projectile, class_1297 cause) { return withAttacker("thrown", cause); }

    private static class_1282 withAttacker(String name, class_1297 cause) {
        class_1282 source = new class_1282(name);
        source.cause = cause;
        return source;
    }

    protected class_1282 method_5508() { return this; }
    public class_1297 method_5529() { return cause; }
}
