// Stand-in for Minecraft's state: one combination of property values of its owner, linked to the owner's other states.
package net.minecraft;

import java.util.*;

/**
 * toString prints the properties in Map braces, where Minecraft prints them as [name=value,...]
 * after the owner.
 */
public abstract class class_2688<O, S> {
    final O owner;
    private final Map<class_2769<?>, Comparable<?>> props;
    Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> props) { this.owner = owner; this.props = props; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = props.get(property);
        if (value == null) throw new IllegalArgumentException(owner + " has no property " + property);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!props.containsKey(property)) throw new IllegalArgumentException(owner + " has no property " + property);
        if (!property.values.contains(value)) throw new IllegalArgumentException(property + " of " + owner + " takes no value " + value);
        Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(props);
        wanted.put(property, value);
        return table.get(wanted);
    }

    @Override public String toString() { return owner + (props.isEmpty() ? "" : props.toString()); }
}
