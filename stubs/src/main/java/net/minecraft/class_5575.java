// Stand-in for Minecraft's filter of objects by type.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T method_31796(B object);
}
