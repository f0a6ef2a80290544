// Stand-in for Minecraft's creative inventory tab.
package net.minecraft;

public abstract class class_1761 {
    final int index;
    final String id;

    public class_1761(int index, String id) { this.index = index; this.id = id; }
}
