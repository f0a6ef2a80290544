// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final class_2874 dimType;
    private final Map<class_2338, class_2680> states = new ConcurrentHashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new ConcurrentHashMap<>();
    private final Map<class_2338, Integer> power = new HashMap<>();
    private final List<class_1297> entities = new CopyOnWriteArrayList<>();
    private long clock;

    public class_1937(class_5321<class_1937> key, class_2874 type, boolean isClient) {
        this.key = key;
        this.dimType = type;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() { return key; }
    @Override public class_2874 method_8597() { return dimType; }
    @Override public boolean method_8608() { return field_9236; }
    /**
     * Always null here; a Minecraft server world returns its server.
     */
    @Override public MinecraftServer method_8503() { return null; }
    public long method_8532() { return clock; }
    public void setTimeOfDay(long clock) { this.clock = clock; }
    public Map<class_2338, class_2680> blockStates() { return states; }
    public Map<class_2338, class_2586> blockEntities() { return blockEntities; }
    public List<class_1297> entities() { return entities; }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }
    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Unlike Minecraft, no neighbour updates, onBlockAdded or onStateReplaced run here; a changed
     * block just swaps its block entity.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (old.method_26204() != state.method_26204()) {
            if (be != null) blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider && (be = provider.method_10123(pos, state)) != null) {
                be.method_31662(this);
                blockEntities.put(pos, be);
            }
        } else if (be != null) be.method_31664(state);
        return true;
    }

    /**
     * Minecraft also plays break particles and sound here; this stub does not.
     */
    @Override public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop) class_2248.method_9610(state, this, pos, method_8321(pos));
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public void setRedstonePower(class_2338 pos, int level) { power.put(pos, level); }
    /**
     * Power comes from the setRedstonePower table, at this position and its six neighbours;
     * Minecraft asks each neighbouring block what it emits.
     */
    public int method_8482(class_2338 pos) {
        int p = power.getOrDefault(pos, 0);
        int[][] sides = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
        for (int[] s : sides) p = Math.max(p, power.getOrDefault(pos.method_10069(s[0], s[1], s[2]), 0));
        return p;
    }

    @Override public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    static boolean overlaps(class_238 a, class_238 b) {
        return a.field_1323 < b.field_1320 && a.field_1320 > b.field_1323 && a.field_1322 < b.field_1325 && a.field_1325 > b.field_1322
                && a.field_1321 < b.field_1324 && a.field_1324 > b.field_1321;
    }

    @Override public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            T t = filter.method_31796(e);
            if (t != null && !e.gone && overlaps(e.method_5829(), box) && predicate.test(t)) found.add(t);
        }
        return found;
    }
    @Override public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) if (e != except && !e.gone && overlaps(e.method_5829(), box)) found.add(e);
        return found;
    }
    @Override public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 best = null;
        double bestDistance = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1297 e : entities)
            if (e instanceof class_1657 p && !p.method_7325() && !(ignoreCreative && p.method_31549().field_7477) && p.method_5649(x, y, z) < bestDistance) {
                best = p;
                bestDistance = p.method_5649(x, y, z);
            }
        return best;
    }
    /**
     * Every other live entity counts here; Minecraft skips ones that don't block placement.
     */
    @Override public boolean method_8606(class_1297 entity) {
        for (class_1297 e : entities) if (e != entity && !e.gone && overlaps(e.method_5829(), entity.method_5829())) return false;
        return true;
    }
    @Override public boolean method_22345(class_238 box) {
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++)
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++)
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++)
                    if (!method_8320(new class_2338(x, y, z)).method_26227().method_15769()) return true;
        return false;
    }

    /**
     * Particles and sounds do nothing in this stub.
     */
    @Override public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { }
    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void tickWorld() {
        for (Map.Entry<class_2338, class_2586> e : new ArrayList<>(blockEntities.entrySet())) {
            class_2680 state = method_8320(e.getKey());
            if (blockEntities.get(e.getKey()) != e.getValue() || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, (class_2591) e.getValue().method_11017());
            if (ticker != null) ticker.method_31663(this, e.getKey(), state, e.getValue());
        }
        for (class_1297 e : entities)
            if (!e.gone && e.mount == null) {
                e.method_5773();
                tickPassengers(e);
            }
        for (class_1297 e : entities)
            if (e.gone) {
                e.method_5772();
                e.method_5848();
                entities.remove(e);
            }
        clock++;
    }

    private void tickPassengers(class_1297 mount) {
        for (class_1297 p : mount.riders)
            if (!p.gone && p.field_6002 == this) {
                p.method_5842();
                tickPassengers(p);
            }
    }
}
