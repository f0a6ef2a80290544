// Stand-in for Fabric API's item group builder: a new item group named from its id.
package net.fabricmc.fabric.api.client.itemgroup;

import java.util.function.Supplier;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class FabricItemGroupBuilder {
    private static int next = 12;

    /**
     * Ignores icon, unlike Fabric API, which sets it.
     */
    public static class_1761 build(class_2960 id, Supplier<class_1799> icon) {
        return new class_1761(next++, id.method_12836() + "." + id.method_12832()) {};
    }
}
