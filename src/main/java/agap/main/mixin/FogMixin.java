/*
 * Rewrites applyFog's boolean argument at method entry. The flag turns true whenever the client
 * world's key is in PlanetConfigs.dims_with_fog.
 */
package agap.main.mixin;

import agap.main.AgapeModClient;
import agap.main.PlanetConfigs;

import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Planets listed with a fog key get the thick fog.
 */
@Mixin(class_758.class)
public class FogMixin {

    @ModifyVariable(method = "applyFog", at = @At("HEAD"), argsOnly = true)
    private static boolean thickFog(boolean thickFog) {
        // An already-true flag is kept, so this can only add thick fog, never remove it.
        return thickFog || PlanetConfigs.dims_with_fog.contains(AgapeModClient.client.field_1687.method_27983());
    }
}
