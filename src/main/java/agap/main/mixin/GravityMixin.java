/*
 * Applies planet gravity to class_1309 entities and rescales their fall damage. At the head of
 * tick, entities in any planet_id_map dimension get a vertical velocity offset while neither
 * method_24828 nor method_5799 is true; method_5740, method_7325 and gravity_immune_mobs exempt an
 * entity. On the side where field_9236 is false, computeFallDamage forces 0 for falls shorter than
 * method_5850, and in dims_with_gravity it returns a formula scaled by the planet's gravity.
 */
package agap.main.mixin;

import agap.main.PlanetConfigs;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class GravityMixin extends class_1297 {

    public GravityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(at = @At("HEAD"), method = "tick")
    private void onTick(CallbackInfo info) {
        if (method_5740()) {
            return;
        }

        class_5321<class_1937> dimId = field_6002.method_27983();

        // Entities are tested against planet_id_map here, while GravityItemMixin tests items
        // against dims_with_gravity.
        if (PlanetConfigs.planet_id_map.containsKey(dimId)) {
            if (this.method_7325()) {
                return;
            }

            if (PlanetConfigs.gravity_immune_mobs.contains(this.method_5653())) {
                return;
            }

            class_243 velocity = method_18798();
            double newY = velocity.field_1351;

            double gravity = PlanetConfigs.planet_id_map.get(dimId).gravity;

            // offsets part of the vanilla entity gravity according to the planet's gravity
            gravity = 1.5 * 0.05 - gravity * 0.075;

            if (!this.method_24828() && !this.method_5799()) {
                newY += gravity;
            }
            method_18800(velocity.field_1352, newY, velocity.field_1350);

        }
    }

    @Inject(at = @At("HEAD"), method = "computeFallDamage(FF)I", cancellable = true)
    private void onComputeFallDamage(float fallDistance, float damageMultiplier, CallbackInfoReturnable<Integer> info) {
        if (field_6002.field_9236) {
            return;

        }

        // Falls shorter than method_5850 deal 0 in any dimension, since this test runs before the
        // dimension check.
        if (fallDistance < this.method_5850()) {
            info.setReturnValue(0);
            return;

        }

        class_5321<class_1937> dimId = field_6002.method_27983();
        if (PlanetConfigs.dims_with_gravity.contains(dimId)) {

            double gravity = PlanetConfigs.planet_id_map.get(dimId).gravity;

            // Distance 10 at gravity 0.5 gives 1; distance 3 at gravity 1 gives 0. The block landed
            // on scales it by damageMultiplier (1 on plain ground). The int cast truncates, so 1.9
            // becomes 1.
            double damage = (fallDistance * gravity * 0.5 - 1.5) * damageMultiplier;
            // Negative results are clamped to 0; for example, distance 2 at gravity 1 gives
            // 2*1*0.5 - 1.5 = -0.5.
            if (damage < 0) {
                damage = 0;
            }

            info.setReturnValue((int) damage);
        }

    }
}
