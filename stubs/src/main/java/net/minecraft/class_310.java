// Stand-in for Minecraft's client: the one instance with its world, player, font, window, world renderer, atlases and open screen.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

/**
 * method_1551 creates the client on its first call, where Minecraft returns the instance set at
 * startup; the window size is fixed and method_1521 finishes at once.
 */
public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_437 currentScreen;
    public final class_761 field_1769 = new class_761(this);
    private final class_1041 window = new class_1041(427, 240);
    private final Map<class_2960, class_1059> atlases = new HashMap<>();

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() { return window; }

    public Function<class_2960, class_1058> method_1549(class_2960 atlasId) { return atlas(atlasId)::method_4608; }

    private class_1059 atlas(class_2960 id) { return atlases.computeIfAbsent(id, class_1059::new); }

    public CompletableFuture<Void> method_1521() {
        atlas(class_1059.field_5275);
        atlases.values().forEach(class_1059::fillSprites);
        ResourceManagerHelper.get(class_3264.field_14188).reload(null);
        return CompletableFuture.completedFuture(null);
    }
}
