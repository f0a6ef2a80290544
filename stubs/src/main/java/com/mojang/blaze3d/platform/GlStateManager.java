// Stand-in for Minecraft's GL state wrapper: only its blend factor enums.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    /**
     * Minecraft's enums hold more factors.
     */
    public enum class_4535 { SRC_ALPHA, ONE, ONE_MINUS_SRC_ALPHA, ZERO }
    public enum class_4534 { SRC_ALPHA, ONE, ONE_MINUS_SRC_ALPHA, ZERO }
}
