// Stand-in for Minecraft's living entity.
package net.minecraft;

import java.util.*;

public abstract class class_1309 extends class_1297 {
    final Map<class_1320, Double> attributeValues = new HashMap<>();
    final Map<class_1291, class_1293> activeEffects = new LinkedHashMap<>();
    final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    final class_1799[] armor = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
    float hp;
    class_1309 lastHurtBy;
    class_1799 usingStack = class_1799.field_8037;
    class_1268 usingHand = class_1268.field_5808;
    int useLeft;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5132.DEFAULT_ATTRIBUTES.get(type);
        if (defaults != null) attributeValues.putAll(defaults.values);
        hp = method_6063();
    }

    public double method_26825(class_1320 attribute) { return attributeValues.getOrDefault(attribute, attribute.base); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public float method_6032() { return hp; }
    public void method_6033(float hp) { this.hp = Math.max(0, Math.min(hp, method_6063())); }
    @Override public boolean method_5805() { return super.method_5805() && hp > 0; }
    public class_1309 method_6065() { return lastHurtBy; }
    public class_1310 method_6046() { return class_1310.field_6290; }
    public Random method_6051() { return field_5974; }

    public Map<class_1291, class_1293> method_6088() { return activeEffects; }
    public class_1293 method_6112(class_1291 effect) { return activeEffects.get(effect); }
    /**
     * The new effect always replaces the old one here; Minecraft may refuse it or merge it with
     * the existing one, and returns false when nothing changes.
     */
    public boolean method_6092(class_1293 effect) {
        activeEffects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1799 method_6118(class_1304 slot) { return slot.armor ? armor[slot.index] : hands[slot.index]; }
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot.armor) armor[slot.index] = stack;
        else hands[slot.index] = stack;
    }
    @Override public Iterable<class_1799> method_5661() {
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    public boolean method_24518(class_1792 item) {
        return method_5998(class_1268.field_5808).method_7909() == item || method_5998(class_1268.field_5810).method_7909() == item;
    }
    public class_1799 method_18808(class_1799 weapon) { return class_1799.field_8037; }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        usingStack = stack;
        usingHand = hand;
        useLeft = stack.method_7909().method_7881(stack);
    }
    public boolean method_6115() { return !usingStack.method_7960(); }
    public int method_6048() { return method_6115() ? usingStack.method_7909().method_7881(usingStack) - useLeft : 0; }
    public void method_6021() {
        usingStack = class_1799.field_8037;
        useLeft = 0;
    }
    public void method_6075() {
        if (method_6115()) usingStack.method_7909().method_7840(usingStack, field_6002, this, useLeft);
        method_6021();
    }

    /**
     * Armor, the hurt cooldown and other reductions are skipped here, so the full amount comes off
     * health. A dead non-player is marked gone at once, not after Minecraft's death animation.
     */
    @Override public boolean method_5643(class_1282 source, float amount) {
        if (field_6002.field_9236 || hp <= 0) return false;
        if (source.method_5529() instanceof class_1309 living) lastHurtBy = living;
        method_6033(hp - amount);
        if (hp <= 0) {
            method_5772();
            method_5848();
            if (!(this instanceof class_1657)) gone = true;
        }
        return true;
    }
    @Override public void method_5768() { method_5643(class_1282.field_5849, Float.MAX_VALUE); }
    /**
     * Jump boost does not shorten the fall here as it does in Minecraft.
     */
    protected int method_23329(float fallDistance, float damageMultiplier) { return (int) Math.ceil((fallDistance - 3) * damageMultiplier); }
    @Override public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        boolean passengersHurt = super.method_5747(fallDistance, damageMultiplier, source);
        int damage = method_23329(fallDistance, damageMultiplier);
        if (damage <= 0) return passengersHurt;
        method_5643(source, damage);
        return true;
    }

    @Override public void method_5773() {
        super.method_5773();
        if (method_6115()) {
            // Running out of use time only clears the use here; Minecraft then finishes using the
            // item, which applies what eating or drinking gives.
            if (usingStack != method_5998(usingHand) || --useLeft <= 0) method_6021();
        }
        activeEffects.values().removeIf(e -> !e.advance(this));
        if (!field_6002.field_9236) ai();
        boolean slowFalling = motion.field_1351 <= 0 && activeEffects.containsKey(class_1294.field_5906);
        if (slowFalling) field_6017 = 0;
        step(slowFalling ? 0.01 : 0.08, 0.91, 0.546);
    }

    void ai() { }

    @Override protected void method_5652(class_2487 nbt) { nbt.method_10548("Health", hp); }
    @Override protected void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) hp = nbt.method_10583("Health"); }
}
