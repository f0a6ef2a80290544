/*
 * At the start of each class_1542 tick in a dimension listed in PlanetConfigs.dims_with_gravity,
 * adds to the vertical velocity an offset derived from that planet's gravity, unless method_24828
 * or method_5799 is true.
 */
package agap.main.mixin;

import agap.main.PlanetConfigs;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class GravityItemMixin extends class_1297 {

    public GravityItemMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(at = @At("HEAD"), method = "tick")
    private void onTick(CallbackInfo info) {
        class_5321<class_1937> dimId = field_6002.method_27983();
        if (PlanetConfigs.dims_with_gravity.contains(dimId)) {

            class_243 velocity = method_18798();
            double newY = velocity.field_1351;

            // The dimension must also have an entry in planet_id_map, since it is looked up
            // without a check.
            double gravity = PlanetConfigs.planet_id_map.get(dimId).gravity;

            // offsets part of the vanilla item gravity according to the planet's gravity
            gravity = 1 * 0.0325 - gravity * 0.0325;

            if (!this.method_24828() && !this.method_5799()) {
                newY += gravity;
            }
            method_18800(velocity.field_1352, newY, velocity.field_1350);

        }

    }
}
