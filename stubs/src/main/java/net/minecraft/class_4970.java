// Stand-in for Minecraft's abstract block, its settings and its state base.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * method_9516 answers from the collision setting alone, where Minecraft decides by path type,
 * checking for a full cube on land and air paths and for water on water paths; method_26206
 * likewise ignores shapes.
 */
public abstract class class_4970 {
    private static final class_3610 NO_FLUID = new class_3610(null);
    final class_2251 settings;

    public class_4970(class_2251 settings) { this.settings = settings; }

    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) { return !settings.hasCollision; }
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }
    public class_3610 method_9545(class_2680 state) { return NO_FLUID; }

    public static class class_2251 {
        final class_3614 material;
        boolean hasCollision = true, opaque = true, needsTool;
        float hardness, resistance;
        ToIntFunction<class_2680> luminance = state -> 0;
        class_2498 sounds;

        protected class_2251(class_3614 material) { this.material = material; }

        public static class_2251 method_9637(class_3614 material) { return new class_2251(material); }

        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_29292() { needsTool = true; return this; }
        public class_2251 method_9626(class_2498 group) { sounds = group; return this; }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_9634() { hasCollision = false; opaque = false; return this; }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        public class_2248 method_26204() { return owner; }
        public boolean method_27852(class_2248 block) { return owner == block; }
        public boolean method_26215() { return owner.settings.material == class_3614.field_15959; }
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) { return !method_26215() && owner.settings.hasCollision; }
        public class_3908 method_26196(class_1937 world, class_2338 pos) { return owner.method_17454((class_2680) this, world, pos); }
        public class_3610 method_26227() { return owner.method_9545((class_2680) this); }
    }
}
