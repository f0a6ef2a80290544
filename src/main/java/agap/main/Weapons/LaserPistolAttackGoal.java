/*
 * Drives a mob that fights with LASER_PISTOL. The goal starts while the actor has a target and
 * holds the pistol, and each method_6268 call tracks sight, chases or strafes, and fires.
 * targetSeeingTicker counts consecutive ticks with sight (positive) or without sight (negative);
 * combatTicks is -1 while approaching and counts up while strafing. Firing runs in a cycle: once
 * cooldown runs out the actor starts a hold with method_6019, and when method_6048 reaches 20 it
 * ends the hold, calls method_7105 and resets cooldown to attackInterval.
 */
package agap.main.Weapons;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1675;

public class LaserPistolAttackGoal<T extends class_1588 & class_1603> extends class_1352 {
    private final T actor;
    private final double speed;
    private int attackInterval;
    private final float squaredRange;
    /**
     * -1 means nothing is pending: the first --cooldown gives -2, so the first hold can start at
     * once.
     */
    private int cooldown = -1;
    private int targetSeeingTicker;
    private boolean movingToLeft;
    private boolean backward;
    /**
     * -1 marks approach mode; 0 and above count strafing ticks, which wrap back to 0 at 20.
     */
    private int combatTicks = -1;

    public LaserPistolAttackGoal(T actor, double speed, int attackInterval, float range) {
        this.actor = actor;
        this.speed = speed;
        this.attackInterval = attackInterval;
        // Kept squared so it compares directly with distanceSq; a range of 16 gives 256.
        this.squaredRange = range * range;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    public void setAttackInterval(int attackInterval) {
        this.attackInterval = attackInterval;
    }

    public boolean method_6264() {
        return this.actor.method_5968() == null ? false : this.isHoldingLaser();
    }

    protected boolean isHoldingLaser() {
        return this.actor.method_24518(LaserPistol.LASER_PISTOL);
    }

    public boolean method_6266() {
        // Stays active after the target is lost as long as method_6357 is false, but ends once the
        // pistol is no longer held.
        return (this.method_6264() || !this.actor.method_5942().method_6357()) && this.isHoldingLaser();
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.actor.method_19540(true);
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.actor.method_19540(false);
        // Sight and cooldown are reset, so a restarted goal can begin a hold at once, as with
        // cooldown -1 at construction.
        this.targetSeeingTicker = 0;
        this.cooldown = -1;
        this.actor.method_6021();
    }

    public void method_6268() {
        class_1309 target = this.actor.method_5968();
        if (target != null) {
            double distanceSq = this.actor.method_5649(target.method_23317(), target.method_23318(),
                    target.method_23321());
            boolean canSee = this.actor.method_5985().method_6369(target);
            boolean wasSeeing = this.targetSeeingTicker > 0;
            // A switch between seeing and not seeing restarts the counter at 0 before it moves, so
            // its sign always matches the latest sight state.
            if (canSee != wasSeeing) {
                this.targetSeeingTicker = 0;
            }

            if (canSee) {
                ++this.targetSeeingTicker;
            } else {
                --this.targetSeeingTicker;
            }

            // Needs 20 consecutive seen ticks inside range; otherwise combatTicks goes back to -1,
            // which selects the look-only branch below.
            if (distanceSq <= this.squaredRange && this.targetSeeingTicker >= 20) {
                // In range with at least 20 ticks of sight the actor stays put and combatTicks
                // advances; otherwise it heads for the target at speed and combatTicks drops back
                // to -1.
                this.actor.method_5942().method_6340();
                ++this.combatTicks;
            } else {
                this.actor.method_5942().method_6335(target, this.speed);
                this.combatTicks = -1;
            }

            // Every 20 strafing ticks, each direction flips on its own with a 30% chance, and then
            // the counter restarts.
            if (this.combatTicks >= 20) {
                if (this.actor.method_6051().nextFloat() < 0.3D) {
                    this.movingToLeft = !this.movingToLeft;
                }

                if (this.actor.method_6051().nextFloat() < 0.3D) {
                    this.backward = !this.backward;
                }

                this.combatTicks = 0;
            }

            if (this.combatTicks > -1) {
                // Both bands are fractions of the squared range: with 256, a distanceSq of 200 is
                // above 192 and clears backward, while 50 is below 64 and sets it; values in
                // between keep the last choice.
                if (distanceSq > this.squaredRange * 0.75F) {
                    this.backward = false;
                } else if (distanceSq < this.squaredRange * 0.25F) {
                    this.backward = true;
                }

                this.actor.method_5962().method_6243(this.backward ? -0.5F : 0.5F, this.movingToLeft ? 0.5F : -0.5F);
                this.actor.method_5951(target, 30.0F, 30.0F);
            } else {
                this.actor.method_5988().method_6226(target, 30.0F, 30.0F);
            }

            if (this.actor.method_6115()) {
                // An ongoing hold is dropped after more than 60 ticks without sight (counter below
                // -60).
                if (!canSee && this.targetSeeingTicker < -60) {
                    this.actor.method_6021();
                } else if (canSee) {
                    int chargeTicks = this.actor.method_6048();
                    // Fires only after 20 held ticks; getPullProgress already reaches its cap at
                    // 20, so the value passed is always 1.0.
                    if (chargeTicks >= 20) {
                        this.actor.method_6021();
                        this.actor.method_7105(target, LaserPistol.getPullProgress(chargeTicks));

                        this.cooldown = this.attackInterval;
                    }
                }
            } else if (--this.cooldown <= 0 && this.targetSeeingTicker >= -60) {
                this.actor.method_6019(class_1675.method_18812(this.actor, LaserPistol.LASER_PISTOL));

            }

        }
    }
}
