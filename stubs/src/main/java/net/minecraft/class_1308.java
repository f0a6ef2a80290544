// Stand-in for Minecraft's mob.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    final class_1408 nav = new class_1408(this);
    final class_1335 mover = new class_1335(this);
    final class_1333 looker = new class_1333(this);
    final class_1413 sight = new class_1413(this);
    class_1309 foe;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23719, 0.7)
                .method_26868(class_5134.field_23724, 0).method_26868(class_5134.field_23717, 16);
    }

    protected void method_5959() { }
    protected void method_5964(class_1266 difficulty) { }
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data, class_2487 nbt) { return data; }
    public class_1309 method_5968() { return foe; }
    public void method_5980(class_1309 foe) { this.foe = foe; }
    public void method_19540(boolean attacking) { }
    public class_1408 method_5942() { return nav; }
    public class_1335 method_5962() { return mover; }
    public class_1333 method_5988() { return looker; }
    public class_1413 method_5985() { return sight; }
    public int method_5945() { return 4; }
    public boolean method_5947() { return false; }
    public boolean method_5956() { return false; }
    protected class_3414 method_5994() { return null; }
    public boolean method_5957(class_4538 world) { return !world.method_22345(method_5829()) && world.method_8606(this); }

    public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.x - x, dz = entity.z - z, dy = entity.y + entity.entityType.size.field_18068 * 0.85 - (y + entityType.size.field_18068 * 0.85);
        heading = turn(heading, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90, maxYawChange);
        tilt = turn(tilt, (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), maxPitchChange);
    }

    private static float turn(float from, float to, float max) {
        float d = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-max, Math.min(max, d));
    }

    /**
     * Only the attribute value is dealt here; Minecraft's mob attack also adds enchantment damage
     * and knockback and sets the target on fire for fire aspect.
     */
    public boolean method_6121(class_1297 foe) { return foe.method_5643(class_1282.method_5511(this), (float) method_26825(class_5134.field_23721)); }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return method_5992(player, hand); }
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    /**
     * looker and sight are never run here, while Minecraft's mob also ticks its look control and
     * clears its sight cache each tick.
     */
    @Override void ai() {
        field_6185.run();
        field_6201.run();
        nav.run();
        mover.run();
    }
}
