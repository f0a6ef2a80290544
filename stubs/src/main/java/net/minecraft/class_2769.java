// Stand-in for Minecraft's block state property: a name and its allowed values (the first is the default).
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) { this.name = name; this.type = type; this.values = values; }

    @Override public boolean equals(Object o) { return o instanceof class_2769<?> p && name.equals(p.name) && type == p.type && values.equals(p.values); }
    @Override public int hashCode() { return 31 * name.hashCode() + values.hashCode(); }
    @Override public String toString() { return name; }
}
