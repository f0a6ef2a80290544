// Stand-in for Minecraft's base of the plain text kinds: keeps the formatting given to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects formatting in a list, where Minecraft folds it into the text's style.
 */
public abstract class class_2554 implements class_5250 {
    final List<class_124> formatting = new ArrayList<>();

    @Override public class_5250 method_27692(class_124 f) {
        formatting.add(f);
        return this;
    }

    @Override public String toString() { return getString(); }
}
