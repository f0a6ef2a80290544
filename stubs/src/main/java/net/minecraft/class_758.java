// Stand-in for Minecraft's background renderer: sets the fog distances through the render system.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog) {
        float start, end;
        if (thickFog) { start = viewDistance * 0.05F; end = Math.min(viewDistance, 192) * 0.5F; }
        else if (fogType == class_4596.field_20945) { start = 0; end = viewDistance; }
        else { start = viewDistance * 0.75F; end = viewDistance; }
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(end);
    }

    public enum class_4596 { field_20945, field_20946 }
}
