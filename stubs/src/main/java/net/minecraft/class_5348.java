// Stand-in for Minecraft's interface of text that can be read as a string.
package net.minecraft;

public interface class_5348 {
    String getString();
}
