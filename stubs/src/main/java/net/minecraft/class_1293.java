// Stand-in for Minecraft's status effect applied to an entity.
package net.minecraft;

public class class_1293 {
    final class_1291 effect;
    int ticksLeft;
    final int level;

    public class_1293(class_1291 type, int ticksLeft, int level) {
        this.effect = type;
        this.ticksLeft = ticksLeft;
        this.level = level;
    }

    public class_1293(class_1291 type, int ticksLeft) { this(type, ticksLeft, 0); }

    public class_1291 method_5579() { return effect; }
    public int method_5578() { return level; }

    boolean advance(class_1309 entity) {
        if (ticksLeft > 0) {
            if (effect.method_5552(ticksLeft, level)) effect.method_5572(entity, level);
            ticksLeft--;
        }
        return ticksLeft > 0;
    }
}
