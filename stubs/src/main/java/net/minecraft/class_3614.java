// Stand-in for Minecraft's block material.
package net.minecraft;

public final class class_3614 {
    public static final class_3614 field_15959 = new class_3614(), field_15914 = new class_3614(), field_15932 = new class_3614(),
            field_15953 = new class_3614(), field_15942 = new class_3614();

    /**
     * Holds no map color or flags, unlike Minecraft's Material.
     */
    private class_3614() { }
}
