// Stand-in for Minecraft's list with a default element (fixed size when made with one).
package net.minecraft;

import java.util.*;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;
    private final E initial;

    protected class_2371(List<E> list, E initial) { this.list = list; this.initial = initial; }

    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E initial) {
        Object[] a = new Object[size];
        Arrays.fill(a, Objects.requireNonNull(initial));
        return new class_2371<>(Arrays.asList((E[]) a), initial);
    }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    @Override public void clear() {
        if (initial == null) list.clear();
        else Collections.fill(list, initial);
    }
}
