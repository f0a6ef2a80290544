// Stand-in for Minecraft's chat text.
package net.minecraft;

/**
 * Null text here gives a literal holding null, where Minecraft gives empty text.
 */
public interface class_2561 extends class_5348 {
    static class_2561 method_30163(String text) { return new class_2585(text); }
}
