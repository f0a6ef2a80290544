// Stand-in for Fabric API: block settings with chained calls.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_2498;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    protected FabricBlockSettings(class_3614 material) { super(material); }

    public static FabricBlockSettings of(class_3614 material) { return new FabricBlockSettings(material); }

    public FabricBlockSettings sounds(class_2498 group) { method_9626(group); return this; }

    public FabricBlockSettings noCollision() { method_9634(); return this; }

    /** Mining tools and random ticks are not simulated by the stand-in: these only keep the chain. */
    public FabricBlockSettings breakByHand(boolean byHand) { return this; }

    public FabricBlockSettings ticksRandomly() { return this; }
}
