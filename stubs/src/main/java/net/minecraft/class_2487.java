// Stand-in for Minecraft's NBT compound: named values (numbers, strings, compounds, lists).
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    private double number(String key) { return entries.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public boolean method_10545(String key) { return entries.containsKey(key); }
    public void method_10566(String key, class_2520 element) { entries.put(key, element); }
    public void method_10567(String key, byte value) { entries.put(key, value); }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public void method_10544(String key, long value) { entries.put(key, value); }
    public void method_10548(String key, float value) { entries.put(key, value); }
    public void method_10549(String key, double value) { entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public void method_10582(String key, String value) { entries.put(key, value); }

    public byte method_10571(String key) { return entries.get(key) instanceof Number n ? n.byteValue() : 0; }
    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }
    public long method_10537(String key) { return entries.get(key) instanceof Number n ? n.longValue() : 0; }
    public float method_10583(String key) { return (float) number(key); }
    public double method_10574(String key) { return number(key); }
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    /**
     * The type argument is ignored here; Minecraft gives an empty list when the stored list holds
     * another element type.
     */
    public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v));
        return copy;
    }
    @Override public class_2487 method_10707() { return method_10553(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    /**
     * Prints as a Java map, not as SNBT like Minecraft.
     */
    @Override public String toString() { return entries.toString(); }
}
