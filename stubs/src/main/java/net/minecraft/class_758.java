// Stand-in for Minecraft's background renderer: sets plain fog distances through the render system, nearer for thick fog.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog) {
        // Camera and fog type are ignored here; the game's fog also depends on both.
        RenderSystem.setShaderFogStart(0);
        RenderSystem.setShaderFogEnd(thickFog ? viewDistance / 10 : viewDistance);
    }

    public enum class_4596 { field_20945, field_20946 }
}
