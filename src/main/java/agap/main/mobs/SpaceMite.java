/*
 * Defines a class_1588 subclass registered as entity type agape_space:space_mite, with its item
 * and default attributes registered by init(). THIS_ENTITY_TYPE is a static initializer, so it is
 * registered on class initialization, before the body of init() runs, even though it is declared
 * after the constructor. The class also adds goals in method_5959, provides a helper that builds
 * biome registry keys, and has overrides that return fixed values.
 */
package agap.main.mobs;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1310;
import net.minecraft.class_1311;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

public class SpaceMite extends class_1588 {
    public static class_1792 spawn_egg;

    public SpaceMite(class_1299<? extends SpaceMite> entityType, class_1937 world) {
        super(entityType, world);
    }


    public static final class_1299<SpaceMite> THIS_ENTITY_TYPE =
            class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "space_mite"),
                    FabricEntityTypeBuilder.create(class_1311.field_6302, SpaceMite::new).
                            dimensions(class_4048.
                                    method_18385(1, 1)).build());

    /**
     * Builds on class_1308.method_26828() and adds five attribute values: 8.0, 20.0, 0.25, 2.0 and
     * 4.0. init() hands the finished builder to the Fabric registry.
     */
    static class_5132.class_5133 attrib() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 8.0)
                .method_26868(class_5134.field_23717, 20.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23721, 2.0)
                .method_26868(class_5134.field_23724, 4.0);
    }

    @Override
    public class_1310 method_6046() {
        return class_1310.field_6293;
    }

    @Override
    protected void method_5959() {
        // Two goals go into field_6201 at priorities 1 and 4, and two into field_6185 at 1 and 2;
        // the class_1400 goal gets class_1657.class as its target type.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(4, new class_1366(this, 0.5D, false));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]).method_6318(new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    /**
     * Passes the whole id to the single-argument class_2960 constructor, so the caller supplies
     * namespace and path together, as in "agape_space:foo".
     */
    public static class_5321<class_1959> BiomeKey(String id) {
        return class_5321.method_29179(class_2378.field_25114, new class_2960(id));
    }
    public static void init() {
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_mite"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));

        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, attrib());
    }
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }
    @Override
    public int method_5945() {
        return 1;
    }
    @Override
    public boolean method_5957(class_4538 world) {
        // True only when method_22345 returns false for the bounding box and method_8606 accepts
        // this entity; && skips the second check once the first fails.
        return !world.method_22345(this.method_5829()) && world.method_8606(this);
    }
}
