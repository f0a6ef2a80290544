// Stand-in for Minecraft's interface of things a world keeps as entities.
package net.minecraft;

public interface class_5568 {
    class_2338 method_24515();
    class_238 method_5829();
}
