// Stand-in for Minecraft's sprite atlas: sprites by id, filled when stitched; unknown ids give the missing sprite.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.client.ClientSpriteRegistryCallback;

public class class_1059 {
    public static final class_2960 field_5275 = new class_2960("textures/atlas/blocks.png");
    private static final class_1058 MISSING = new class_1058(new class_2960("missingno"));
    private final class_2960 id;
    private final Map<class_2960, class_1058> sprites = new HashMap<>();

    public class_1059(class_2960 id) { this.id = id; }

    public class_1058 method_4608(class_2960 spriteId) { return sprites.getOrDefault(spriteId, MISSING); }

    public void fillSprites() {
        sprites.clear();
        ClientSpriteRegistryCallback.event(id).invoker().registerSprites(this, new ClientSpriteRegistryCallback.Registry(s -> sprites.put(s, new class_1058(s))));
    }
}
