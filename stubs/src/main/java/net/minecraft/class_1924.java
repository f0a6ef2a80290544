// Stand-in for Minecraft's view of the entities in a world.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate);
    List<class_1297> method_8335(class_1297 except, class_238 box);
    class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative);
}
