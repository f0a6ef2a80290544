/*
 * Hooks the sky renderer in two independent ways. At the head of renderSky, the client world's key
 * is looked up in SimpleSkyboxConfig. If an entry exists, its textured faces are drawn, the
 * starship's extra drawing is added for the starship dimension, and the vanilla sky is cancelled.
 * Separately, every texture bound through RenderSystem.setShaderTexture inside renderSky or
 * renderClouds passes through swapTexture. swapTexture can replace it with a per-dimension texture
 * from TextureSwapperConfig.
 */
package agap.main.mixin;

import agap.main.AgapeModClient;
import agap.main.SimpleSkyboxConfig;
import agap.main.StarshipDimension;
import agap.main.TextureSwapperConfig;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_1937;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws a dimension's skybox in place of the vanilla sky (and the planets in the starship), and
 * swaps the sun, moon and cloud textures where the texture swapper config names them.
 */
@Mixin(class_761.class)
public class SkyMixin {

    @Inject(at = @At("HEAD"), method = "renderSky", cancellable = true)
    private void onRenderSky(class_4587 matrices, class_1159 projection, float tickDelta, Runnable fog, CallbackInfo info) {
        class_5321<class_1937> dim = AgapeModClient.client.field_1687.method_27983();
        SimpleSkyboxConfig.ConfigItem sky = SimpleSkyboxConfig.skybox_by_dim.get(dim);
        // No entry means the vanilla sky runs, with any texture swaps below applied.
        if (sky == null) return;

        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();
        // Faces down, north, up, south, east, west: the quad below the camera turned to each side.
        for (int i = 0; i < 6; i++) {
            // A face with no texture is left undrawn. The vanilla sky is still cancelled, so that
            // side shows nothing.
            if (sky.sides[i] == null) continue;
            RenderSystem.setShaderTexture(0, sky.sides[i]);
            // Each face pushes and later pops its own rotation, so turns never accumulate across
            // faces.
            matrices.method_22903();
            // Index 0 keeps the floor quad unturned. Indexes 1 to 3 turn it about one axis by 90,
            // 180 and -90 degrees, and 4 and 5 turn it about the other axis by 90 and -90.
            if (i == 1) matrices.method_22907(class_1160.field_20703.method_23214(90));
            if (i == 2) matrices.method_22907(class_1160.field_20703.method_23214(180));
            if (i == 3) matrices.method_22907(class_1160.field_20703.method_23214(-90));
            if (i == 4) matrices.method_22907(class_1160.field_20707.method_23214(90));
            if (i == 5) matrices.method_22907(class_1160.field_20707.method_23214(-90));
            class_1159 matrix = matrices.method_23760().method_23761();
            // One quad whose vertices carry a position and a texture coordinate.
            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1585);
            // A 200-unit square at y = -100 centred on the camera. UV 0,0 sits at corner -100,-100
            // and 1,1 at 100,100, so the texture is shown once.
            buffer.method_22918(matrix, -100, -100, -100).method_22913(0, 0).method_1344();
            buffer.method_22918(matrix, -100, -100, 100).method_22913(0, 1).method_1344();
            buffer.method_22918(matrix, 100, -100, 100).method_22913(1, 1).method_1344();
            buffer.method_22918(matrix, 100, -100, -100).method_22913(1, 0).method_1344();
            // Draws this face's quad before the next face binds a different texture.
            tessellator.method_1350();
            matrices.method_22909();
        }
        // Checked after the faces, so the starship drawing goes on top of them.
        if (dim == StarshipDimension.STARSHIP_DIM_ID) {
            // The cast works because the mixin makes the renderer implement RenderAccessor.
            StarshipDimension.render((RenderAccessor) this, matrices);
        }
        // Cancelling skips the whole vanilla renderSky, so in skybox dimensions only the cloud
        // swap from renderClouds still takes effect.
        info.cancel();
    }

    /**
     * index = 1 picks the texture argument of setShaderTexture(int, texture).
     */
    @ModifyArg(method = {"renderSky", "renderClouds"}, index = 1, at = @At(value = "INVOKE",
            target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/class_2960;)V"))
    private class_2960 swapTexture(class_2960 texture) {
        // Chooses a map by matching the vanilla sun, moon-phase or cloud texture. Any other
        // texture yields null and is returned unchanged.
        HashMap<class_5321<class_1937>, class_2960> swaps = texture.equals(RenderAccessor.getSun()) ? TextureSwapperConfig.sun_by_dim
                : texture.equals(RenderAccessor.getMoonPhases()) ? TextureSwapperConfig.moon_by_dim
                : texture.equals(TextureSwapperConfig.vanilla_clouds) ? TextureSwapperConfig.clouds_by_dim : null;
        class_5321<class_1937> dim = AgapeModClient.client.field_1687.method_27983();
        // For example, the moon texture in a dimension listed in moon_by_dim is replaced, while in
        // an unlisted dimension it is kept.
        return swaps != null && swaps.containsKey(dim) ? swaps.get(dim) : texture;
    }
}
