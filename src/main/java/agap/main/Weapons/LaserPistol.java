/*
 * Defines the laser pistol item and the rule for its ammunition. init registers the ammunition
 * item and the pistol under the agape_space namespace. method_19268 accepts only
 * LaserBeam.LASER_BEAM_ITEM stacks as ammunition, and method_7836 calls method_6019 only when the
 * user has ammunition or field_7477 is set. method_7840 hands off to shootlaser, which spawns a
 * LaserBeam from the user's angles and plays the beam sound. getPullProgress is a public static
 * curve that LaserPistolAttackGoal also uses.
 */
package agap.main.Weapons;

import agap.main.AgapeMod;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3419;

public class LaserPistol extends class_1811 {

    /**
     * One shared instance, used both by init for registration and by LaserPistolAttackGoal for
     * held-item checks; method_7889(1) limits stacks to one.
     */
    public static final LaserPistol LASER_PISTOL = new LaserPistol(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1));

    public static void init() {
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "laser_beam_item"),
                LaserBeam.LASER_BEAM_ITEM);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "laser_pistol"),
                LASER_PISTOL);

    }

    public LaserPistol(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The ammunition test matches by item identity only, so stack count and tag data play no part.
     */
    public static final Predicate<class_1799> BOW_PROJECTILES = (stack) -> {
        return stack.method_7909() == LaserBeam.LASER_BEAM_ITEM;
    };

    @Override
    public Predicate<class_1799> method_19268() {
        return BOW_PROJECTILES;
    }

    public int method_24792() {
        return 12;
    }

    public int method_7881(class_1799 stack) {
        return 8000;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {

        class_1799 itemStack = user.method_5998(hand);
        // hasAmmo is true whenever method_18808 returns a non-empty stack for this pistol.
        boolean hasAmmo = !user.method_18808(itemStack).method_7960();
        // With field_7477 set, method_6019 runs even without ammunition; otherwise the stack comes
        // back through method_22431 and method_6019 is not called.
        if (user.method_31549().field_7477 || hasAmmo) {
            user.method_6019(hand);
            return class_1271.method_22428(itemStack);
        } else {
            return class_1271.method_22431(itemStack);
        }
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    /**
     * Maps ticks to a 0..1 factor: f = t/20, then (f*f + 2f)/3, capped at 1. For example, 10 ticks
     * gives f = 0.5 and (0.25 + 1)/3 ≈ 0.417, 20 ticks gives exactly 1, and any longer count is
     * capped at 1.
     */
    public static float getPullProgress(int useTicks) {
        float f = useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }
        return f;
    }

    /**
     * Only class_1657 users fire; any other class_1309 passed in produces nothing.
     */
    void shootlaser(class_1309 user, class_1937 world, class_1799 stack, int remainingUseTicks) {

        if (user instanceof class_1657) {
            class_1657 playerEntity = (class_1657) user;

            class_1799 itemStack = new class_1799(LaserBeam.LASER_BEAM_ITEM);
            if (itemStack.method_7960()) {
                itemStack = new class_1799(LaserBeam.LASER_BEAM_ITEM);
            }
            // the laser always fires at full power, regardless of how long it was held
            float power = 1.0F;
            if (power < 0.1) {
                return;
            }

            // The beam entity and the sound are produced only when world.field_9236 is false.
            if (!world.field_9236) {
                LaserBeam laserbeamEntity = new LaserBeam(world, user);
                laserbeamEntity.method_16940(itemStack);

                laserbeamEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 0.0F);

                world.method_8649(laserbeamEntity);

                // The pitch is 1/(r*0.4 + 1.2) + 0.5 with r in [0,1): r = 0 gives about 1.333, and
                // r near 1 approaches 1/1.6 + 0.5 = 1.125.
                world.method_8465(null, playerEntity.method_23317(), playerEntity.method_23318(),
                        playerEntity.method_23321(), AgapeMod.SOUND_EVENT_BEAM, class_3419.field_15254, 1.0F,
                        1.0F / (random.nextFloat() * 0.4F + 1.2F) + power * 0.5F);
            }
        }
    }

    /**
     * Per-instance generator used only for the sound pitch; since LASER_PISTOL is one shared
     * instance, every holder draws from the same generator.
     */
    Random random = new Random();

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        shootlaser(user, world, stack, remainingUseTicks);

    }

}
