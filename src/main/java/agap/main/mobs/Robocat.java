/*
 * Defines a class_1451 subclass registered as entity type agape_space:space_cat, along with an
 * item built from that type and default attributes registered in init(). SPACE_CAT is a static
 * initializer, so calling init() first runs that registration, and only then registers the item
 * and attributes that reference it. On each tick, while method_6181() returns false, the entity
 * scans a box around itself and calls method_6170 and method_6173(true) for each class_1657 found.
 */
package agap.main.mobs;

import agap.main.AgapeMod;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class Robocat extends class_1451 {
    public static class_1792 spawn_space_cat;

    /**
     * Fixes the id and passes dimensions (1, 1); the item in init() reuses the same id string in a
     * different registry.
     */
    public static final class_1299<Robocat> SPACE_CAT = class_2378.method_10230(class_2378.field_11145,
                    new class_2960("agape_space", "space_cat"),
                    FabricEntityTypeBuilder.create(class_1311.field_17715, Robocat::new).
                            dimensions(class_4048.
                                    method_18385(1, 1)).build());
    public Robocat(class_1299<? extends class_1451> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static void init() {
        spawn_space_cat = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_cat"),
                new class_1826(SPACE_CAT, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));

        // Starts from the method_26828() base builder and adds one attribute value of 3.0.
        FabricDefaultAttributeRegistry.register(SPACE_CAT, Robocat.method_26828().method_26868(class_5134.field_23721, 3.0));
    }

    @Override
    public class_2960 method_16092() {
        return new class_2960("agape_space", "textures/entity/spacecat.png");
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // super.method_5773() runs first, so the base tick always happens; the scan below is
        // skipped once method_6181() returns true.
        if(!this.method_6181()) {

            // Any player within two blocks becomes the owner of an untamed cat
            List<class_1297> entities = this.field_6002.method_8335(this, new class_238(this.method_19538().method_1031(-2, -2, -2), this.method_19538().method_1031(2, 2, 2)));

            // The guard is checked once per tick, so every class_1657 in the list gets both calls,
            // in list order. Example: at position (10, 64, 10) the box spans (8, 62, 8) to (12,
            // 66, 12).
            for (int i = 0; i < entities.size(); i++) {
                if(entities.get(i) instanceof class_1657) {

                    this.method_6170((class_1657) entities.get(i));

                    this.method_6173(true);
                }
            }
        }
    }

    @Override
    protected class_3414 method_5994() {
        return AgapeMod.SOUND_EVENT_ROBOCAT;
    }

    @Nullable
    @Override
    public class_1297 method_35057() {
            // Delegates to the superclass's method_6177 rather than to its own method_35057.
            return super.method_6177();
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
            return super.method_6573(world, entity);
    }
}
