// Stand-in for Fabric API's sprite registration event of a texture atlas.
package net.fabricmc.fabric.api.event.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1059;
import net.minecraft.class_2960;

public interface ClientSpriteRegistryCallback {
    Map<class_2960, Event<ClientSpriteRegistryCallback>> EVENTS = new HashMap<>();

    void registerSprites(class_1059 atlasTexture, Registry registry);

    static Event<ClientSpriteRegistryCallback> event(class_2960 atlasId) {
        return EVENTS.computeIfAbsent(atlasId, id -> EventFactory.createArrayBacked(ClientSpriteRegistryCallback.class, listeners -> (atlas, registry) -> {
            for (ClientSpriteRegistryCallback l : listeners) l.registerSprites(atlas, registry);
        }));
    }

    class Registry {
        private final Consumer<class_2960> sink;

        public Registry(Consumer<class_2960> sink) { this.sink = sink; }

        public void register(class_2960 id) { sink.accept(id); }
    }
}
