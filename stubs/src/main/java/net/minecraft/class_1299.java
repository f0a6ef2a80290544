// Stand-in for Minecraft's entity type.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_1451> field_16281 = vanilla("cat", class_1451::new, 0.6F, 0.7F, true);
    public static final class_1299<class_1493> field_6055 = vanilla("wolf", class_1493::new, 0.6F, 0.85F, true);
    public static final class_1299<class_1646> field_6077 = vanilla("villager", class_1646::new, 0.6F, 1.95F, true);
    public static final class_1299<class_1542> field_6052 = vanilla("item", class_1542::new, 0.25F, 0.25F, false);
    public static final class_1299<class_1657> field_6097 = vanilla("player", null, 0.6F, 1.8F, true);

    final class_4049<T> factory;
    final class_1311 group;
    final class_4048 size;

    public class_1299(class_4049<T> factory, class_1311 group, class_4048 size) {
        this.factory = factory;
        this.group = group;
        this.size = size;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float w, float h, boolean living) {
        class_1299<T> type = class_2378.method_10230(class_2378.field_11145, new class_2960(id), new class_1299<>(factory, class_1311.field_17715, class_4048.method_18385(w, h)));
        if (living) class_5132.DEFAULT_ATTRIBUTES.put(type, class_1308.method_26828().method_26866());
        return type;
    }

    public T method_5883(class_1937 world) { return factory.method_18384(this, world); }

    /**
     * name, player, alignPosition and invertY are ignored here, and the NBT is only handed to the
     * mob's setup; Minecraft sets the custom name, shifts the height by the two flags and loads
     * the item's entity data into the entity.
     */
    public T method_5888(class_3218 world, class_2487 nbt, class_2561 name, class_1657 player, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
        T entity = method_5883(world);
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        entity.method_36456(entity.field_5974.nextFloat() * 360);
        if (entity instanceof class_1308 mob) mob.method_5943(world, new class_1266(), reason, null, nbt);
        return entity;
    }

    @Override
    public T method_31796(class_1297 entity) {
        @SuppressWarnings("unchecked") T t = entity.method_5864() == this ? (T) entity : null;
        return t;
    }

    public interface class_4049<T extends class_1297> {
        T method_18384(class_1299<T> type, class_1937 world);
    }
}
