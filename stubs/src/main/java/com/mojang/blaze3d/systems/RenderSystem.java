// Stand-in for Minecraft's render system: draws nothing, remembers the textures bound and the fog set.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public class RenderSystem {
    private static final List<class_2960> BOUND = new ArrayList<>();
    private static float fogStart, fogEnd = 1;

    /**
     * Ignores the unit and binds nothing, unlike Minecraft, which sets that shader texture; ids
     * pile up until bound() is cleared.
     */
    public static void setShaderTexture(int unit, class_2960 id) { BOUND.add(id); }
    public static List<class_2960> bound() { return BOUND; }
    public static void setShaderFogStart(float start) { fogStart = start; }
    public static void setShaderFogEnd(float end) { fogEnd = end; }
    public static float getShaderFogStart() { return fogStart; }
    public static float getShaderFogEnd() { return fogEnd; }
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void blendFuncSeparate(GlStateManager.class_4535 srcColor, GlStateManager.class_4534 dstColor, GlStateManager.class_4535 srcAlpha, GlStateManager.class_4534 dstAlpha) {}
    public static void clear(int mask, boolean checkError) {}
    public static void depthMask(boolean mask) {}
    public static void enableDepthTest() {}
}
