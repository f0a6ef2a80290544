/*
 * Gives other code access to class_761 internals: accessors read the texture manager, three sky
 * and star buffers and two static texture identifiers, and invokers call its renderLightSky,
 * renderDarkSky and renderStars methods.
 */
package agap.main.mixin;

import net.minecraft.class_1060;
import net.minecraft.class_291;
import net.minecraft.class_2960;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_761.class)
public interface RenderAccessor {

    @Accessor
    class_1060 getTextureManager();

    @Accessor
    class_291 getLightSkyBuffer();

    @Accessor
    class_291 getStarsBuffer();

    @Accessor
    class_291 getDarkSkyBuffer();

    @Invoker("renderLightSky")
    void invokeRenderLightSky();

    @Invoker("renderDarkSky")
    void invokeRenderDarkSky();

    @Invoker("renderStars")
    void invokeRenderStars();

    /**
     * Mixin replaces the bodies of these static accessors; the AssertionError is thrown only if
     * the accessor is never applied.
     */
    @Accessor("SUN")
    public static class_2960 getSun() {
        throw new AssertionError();
    }

    @Accessor("MOON_PHASES")
    public static class_2960 getMoonPhases() {
        throw new AssertionError();
    }

}
