/*
 * Defines a hostile ranged mob and registers it. The entity type is registered when the class
 * loads. init() then registers the spawn egg and the default attributes, so init() has to run
 * before any pirate spawns. When a pirate spawns, method_5943 equips the pistol through
 * method_5964. The goals set in method_5959 drive attacks. Each attack calls method_7105, which
 * builds a LaserBeam owned by the pirate, aims it at the target, adds it to the world and plays
 * the beam sound.
 */
package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.Weapons.LaserBeam;
import agap.main.Weapons.LaserPistol;
import agap.main.Weapons.LaserPistolAttackGoal;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

/**
 * A hostile mob armed with the laser pistol; LaserPistolAttackGoal keeps it at range and fires
 * through method_7105.
 */
public class SpacePirate extends class_1588 implements class_1603 {
    /**
     * Stays null until init() runs.
     */
    public static class_1792 spawn_egg;

    public SpacePirate(class_1299<? extends SpacePirate> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Built when the class loads, before init() runs, so the spawn egg made there can point at it.
     */
    public static final class_1299<SpacePirate> THIS_ENTITY_TYPE =
            class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "space_pirate"),
                    FabricEntityTypeBuilder.create(class_1311.field_6302, SpacePirate::new).
                            dimensions(class_4048.
                                    method_18385(0.6f, 1.95f)).build());

    /**
     * Starts from class_1588's default attributes and overrides three of them, with 20.0, 32.0 and
     * 0.3. Only init() uses it.
     */
    static class_5132.class_5133 attrib() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    protected void method_5959() {
        // In Minecraft goal selectors a lower number wins, so the goal at 1 outranks the ranged
        // attack at 4.
        this.field_6201.method_6277(1, new class_1347(this));
        // The values 1.0, 20 and 10.0 are passed straight to LaserPistolAttackGoal unchanged.
        this.field_6201.method_6277(4, new LaserPistolAttackGoal<>(this, 1.0D, 20, 10.0F));
        // Target goals work the same way: priority 1 is tried before the player search at 2.
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    protected void method_5964(class_1266 difficulty) {
        // A fresh pistol stack is equipped whatever the difficulty.
        this.method_6122(class_1268.field_5808, new class_1799(LaserPistol.LASER_PISTOL));
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        // The superclass spawn setup runs first, so the pistol is set afterwards. The returned
        // data is passed on unchanged.
        entityData = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
        this.method_5964(difficulty);
        return entityData;
    }

    /**
     * Fires a beam from the pirate toward the target's body, one block above its feet.
     */
    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        // The owner constructor makes this pirate the party the beam's damage names.
        LaserBeam beam = new LaserBeam(this.field_6002, this);
        // The horizontal direction is the target minus the pirate. Vertically the aim runs from
        // the beam's own y to one block above the target's feet. For example, with the pirate at x
        // 0, the target at x 8 with feet at y 64, and the beam at y 65.5, the direction is (8,
        // -0.5, dz). The last two arguments, 1.5F and 0.0F, are passed unchanged.
        beam.method_7485(target.method_23317() - this.method_23317(), target.method_23318() + 1.0D - beam.method_23318(),
                target.method_23321() - this.method_23321(), 1.5F, 0.0F);
        // Adds the beam to the world. Without this step the shot never exists.
        this.field_6002.method_8649(beam);
        // The null player leaves no one excluded from hearing it. The sound plays at the pirate's
        // position with volume and pitch 1.
        this.field_6002.method_8465(null, this.method_23317(), this.method_23318(), this.method_23321(),
                AgapeMod.SOUND_EVENT_BEAM, class_3419.field_15254, 1.0F, 1.0F);
    }

    public static void init() {
        // Uses the same id as the entity type, in the item registry. Integer.MAX_VALUE and 1 are
        // the egg's two colours.
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_pirate"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));

        // Registers attrib() as the defaults the entity type spawns with.
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, attrib());
    }
}
