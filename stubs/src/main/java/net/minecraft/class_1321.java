// Stand-in for Minecraft's tameable mob.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1296 implements class_6025 {
    UUID ownerId;
    boolean isTame;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

    public boolean method_6181() { return isTame; }
    public void method_6173(boolean isTame) { this.isTame = isTame; }
    public void method_6170(class_1657 player) {
        method_6173(true);
        ownerId = player.method_5667();
    }
    public class_1309 method_6177() {
        // Any living entity with the stored id counts as owner here, while Minecraft looks the
        // owner up among players only.
        for (class_1297 e : field_6002.entities()) if (e instanceof class_1309 l && e.uniqueId.equals(ownerId)) return l;
        return null;
    }
    @Override public class_1297 method_35057() { return method_6177(); }

    @Override protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (ownerId != null) nbt.method_10582("Owner", ownerId.toString());
        nbt.method_10556("Tamed", isTame);
    }
    @Override protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        ownerId = nbt.method_10545("Owner") ? UUID.fromString(nbt.method_10558("Owner")) : null;
        isTame = nbt.method_10577("Tamed");
    }
}
