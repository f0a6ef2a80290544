// Stand-in for Minecraft's client player: its movement input; the host keeps it in step with the server player.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_744 field_3913 = new class_744();

    public class_746(class_310 client, class_638 world) { super(world); }

    public void method_5842() { super.method_5842(); }
}
