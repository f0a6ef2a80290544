// Stand-in for Minecraft's matrix stack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new class_1159())); }

    public void method_22903() { stack.push(new class_4665(new class_1159(stack.peek().model))); }
    public void method_22909() { stack.pop(); }
    public void method_22904(double x, double y, double z) { stack.peek().model.times(class_1159.offset((float) x, (float) y, (float) z)); }
    public void method_22907(class_1158 q) { stack.peek().model.times(new class_1159(q)); }
    public class_4665 method_23760() { return stack.peek(); }

    public static final class class_4665 {
        final class_1159 model;

        class_4665(class_1159 model) { this.model = model; }

        public class_1159 method_23761() { return model; }
    }
}
