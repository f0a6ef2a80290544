// Stand-in for Minecraft's text that can be changed (formatting).
package net.minecraft;

public interface class_5250 extends class_2561 {
    class_5250 method_27692(class_124 formatting);
}
