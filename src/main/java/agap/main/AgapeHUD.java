/*
 * Draws two HUD overlays on each render callback: an oxygen gauge read from a compound on the
 * stack that method_7372(3) returns, and an altitude readout while the player's vehicle is a
 * RocketShip. The constructor registers the instance with HudRenderCallback.EVENT and stores the
 * client in a static field that onHudRender and the static drawString both read. An instance must
 * therefore be built before either is used. drawTexture and drawString are public static helpers.
 */
package agap.main;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class AgapeHUD implements HudRenderCallback {
	
	/**
	 * Assigned only in the constructor, so it stays null until an AgapeHUD has been built.
	 */
	static class_310 client;
	public AgapeHUD() {
		HudRenderCallback.EVENT.register(this);
		client = class_310.method_1551();
	}
	
	private static final class_2960 t_hud_o2 = new class_2960("agape_space", "textures/gui/hud_o2.png");

	/**
	 * Public and shared: it keeps its previous value on frames where the helmet stack carries no
	 * oxygen level.
	 */
	public static int OXYGEN_LEVEL = 0;

	final static int COLOR_O2_TEXT = 0x2266ff;
	final static int COLOR_O2CRIT_TEXT = 0xff4422;
	
	static float target_r = 0; // @TODO DELETE - Value is never changed from 0
	static float target_g = 0;
	static float target_b = 0;

		
	@Override
	public void onHudRender(class_4587 matrixStack, float tickDelta) {
		class_1799 helmet = client.field_1724.method_31548().method_7372(3);
		int w = client.method_22683().method_4486();
		int h = client.method_22683().method_4502();

		// The level is read only when the stack has an "oxygen" compound and that compound holds a
		// "level" key.
		if (helmet.method_7941("oxygen") != null && helmet.method_7941("oxygen").method_10545("level")) {
			// Values above 100 use COLOR_O2_TEXT. 100 or below switches the text to
			// COLOR_O2CRIT_TEXT.
			OXYGEN_LEVEL = helmet.method_7941("oxygen").method_10550("level");
			// draw O2 gauge

			int tcolor = OXYGEN_LEVEL > 100 ? COLOR_O2_TEXT : COLOR_O2CRIT_TEXT;
			// The gauge sits 96 pixels right of screen centre, with its 32 by 32 icon flush with
			// the bottom edge. The text goes 8 pixels in and 16 up, inside the icon.
			int xp = w / 2 + 96;

			drawTexture(t_hud_o2, xp, h - 32, 32, 32, 0xffffff);
			// The level is capped at 999 and zero-padded to three digits: 42 shows as 042, and
			// 1500 shows as 999.
			drawString(matrixStack, String.format("%03d", Integer.min(999, OXYGEN_LEVEL)),
					xp + 8,
					h - 16, 100, tcolor);
		}
		
		if (client.field_1724.method_5765()) {
			class_1297 veh = client.field_1724.method_5854();
			if (veh instanceof RocketShip) {
				// The int cast truncates before padding, so 64.7 shows as 064.
				drawString(matrixStack, "Altitude: " + String.format("%03d", (int) client.field_1724.method_23318()),
						10, 40, 100, COLOR_O2_TEXT);
			}
			
		}


	}

	static final int COLOR_LAUNCH_TEXT[] = {0xb0, 0xf3, 0};
	static final int COLOR_LAUNCH_TEXT_G[] = {0xd6, 0xe3, 2};
	static int COLOR_LAUNCH_TEXT_CURRENT[] = {0xb0, 0xf3, 0};

	/**
	 * Packs an {r, g, b} array into 0xRRGGBB: {0xb0, 0xf3, 0} gives 0xb0f300. Entries are not
	 * masked, so each must stay within 0 to 255.
	 */
	static int ColorCode(int h[]) {
		return h[2] | (h[1] << 8) | (h[0] << 16);
	}

	static float ani_t = 0;
	
	/**
	 * Stretches the whole texture (u and v from 0 to 1) over the w by h rectangle at x, y, tinted
	 * by color split into 0 to 1 channels. 0xffffff leaves it untinted, and alpha is fixed at 1.
	 */
	public static void drawTexture(class_2960 texture, int x, int y, int w, int h, int color) {
	    RenderSystem.setShaderTexture(0, texture);
	    float u1 = 0, u2 = 1, v1 = 0, v2 = 1;
	    float r = ((color>>16) & 255) / 255.0f;
	    float g = ((color>>8)&255) / 255.0f;
	    float b = (color & 255) / 255.0f;
	    class_289 tessellator = class_289.method_1348();
	    class_287 buffer = tessellator.method_1349();
	    // Blending is enabled only for this quad, mixing colour by source alpha, and it is
	    // disabled again after method_1350 submits the buffer.
	    RenderSystem.enableBlend();
	    RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA,
	    		GlStateManager.class_4535.ONE, GlStateManager.class_4534.ZERO);
	    buffer.method_1328(class_293.class_5596.field_27382, class_290.field_20887);
	    // Corners go bottom-left, bottom-right, top-right, top-left, each paired with the matching
	    // texture corner.
	    buffer.method_22912(x, y + h, 0).method_22915(r, g, b, 1.0f).method_22913(u1, v2).method_1344();
	    buffer.method_22912(x + w, y + h, 0).method_22915(r, g, b, 1.0f).method_22913(u2, v2).method_1344();
	    buffer.method_22912(x + w, y, 0).method_22915(r, g, b, 1.0f).method_22913(u2, v1).method_1344();
	    buffer.method_22912(x, y,0).method_22915(r, g, b, 1.0f).method_22913(u1, v1).method_1344();
	    tessellator.method_1350();
		RenderSystem.disableBlend();
	  }
	
	public static void drawString(class_4587 matrices, String s, int x, int y, int width, int col)
	{
		class_327 font = client.field_1772;
		font.method_1729(matrices, s, x, y, col);
	}


}
