// Stand-in for Minecraft's interface of mobs that can be angered.
package net.minecraft;

public interface class_5354 {
    class_1309 method_5968();
}
