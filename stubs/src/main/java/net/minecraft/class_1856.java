// Stand-in for Minecraft's recipe ingredient: a test for item stacks.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1856 implements Predicate<class_1799> {
    private final Set<class_1792> items = new HashSet<>();

    public static class_1856 method_8091(class_1935... items) {
        class_1856 ingredient = new class_1856();
        for (class_1935 i : items) ingredient.items.add(i.method_8389());
        return ingredient;
    }

    /**
     * An empty ingredient matches nothing here; Minecraft's matches empty stacks.
     */
    @Override public boolean test(class_1799 stack) { return stack != null && items.contains(stack.method_7909()); }
}
