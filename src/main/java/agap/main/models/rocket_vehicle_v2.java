/*
 * The model for RocketShipV2. Each frame it draws one fixed cuboid with the caller's matrices,
 * light, overlay and colour. The pose hook is empty, so nothing animates.
 */
package agap.main.models;

import agap.main.RocketShipV2;

import java.util.List;
import java.util.Map;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * One 16x48x16 box standing on the ground, textured from a 64x64 image.
 */
public class rocket_vehicle_v2 extends class_583<RocketShipV2> {

	/**
	 * The cuboid spans -8 to 8 on x and z and -24 to 24 on y, centred on the origin vertically.
	 * Its texture offset is 0,0 on a 64x64 sheet, with no extra size and no mirroring.
	 */
	private final class_630 body = new class_630(List.of(new class_630.class_628(0, 0, -8f, -24f, -8f, 16f, 48f, 16f, 0f, 0f, 0f, false, 64f, 64f)), Map.of());

	@Override
	public void method_2819(RocketShipV2 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
		// The body is the only part, so this call draws the whole model.
		body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
	}
}
