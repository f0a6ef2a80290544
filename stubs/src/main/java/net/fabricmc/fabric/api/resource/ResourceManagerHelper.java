// Stand-in for Fabric API: the reload listeners of one resource type; the host's reload runs them all.
package net.fabricmc.fabric.api.resource;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;

public class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new HashMap<>();
    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(class_3264 type) { return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper()); }

    public void registerReloadListener(IdentifiableResourceReloadListener listener) { listeners.add(listener); }

    /** Host-only: a resource reload as the game runs one (nothing to prepare, so every listener goes straight to its apply step). */
    public void reload(class_3300 manager) {
        class_3302.class_4045 prepared = new class_3302.class_4045() {
            public <T> CompletableFuture<T> method_18352(T value) { return CompletableFuture.completedFuture(value); }
        };
        // Runs listeners in registration order with null profilers, unlike Fabric API, which
        // orders them by their dependencies.
        for (IdentifiableResourceReloadListener l : listeners) l.method_25931(prepared, manager, null, null, Runnable::run, Runnable::run).join();
    }
}
