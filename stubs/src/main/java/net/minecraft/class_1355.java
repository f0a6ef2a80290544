// Stand-in for Minecraft's mob goal selector.
package net.minecraft;

import java.util.*;

public class class_1355 {
    private final List<Entry> entries = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    void run() {
        for (Entry e : entries) if (e.running && !e.goal.method_6266()) halt(e);
        for (Entry e : entries) {
            if (e.running || entries.stream().anyMatch(o -> o.running && o.priority <= e.priority && shares(o, e)) || !e.goal.method_6264()) continue;
            for (Entry o : entries) if (o.running && shares(o, e)) halt(o);
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : entries) if (e.running) e.goal.method_6268();
    }

    private static boolean shares(Entry a, Entry b) { return !Collections.disjoint(a.goal.uses, b.goal.uses); }

    private static void halt(Entry e) {
        e.running = false;
        e.goal.method_6270();
    }

    private static class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
