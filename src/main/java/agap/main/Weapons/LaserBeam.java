/*
 * Defines the projectile the laser pistol fires, its ammunition item and its entity type. A
 * shooter builds one with the world-and-owner constructor, which ties it to LaserBeamEntityType.
 * The entity-hit hook applies a flat DAMAGE, crediting the beam and its owner. The general hit
 * hook lets the superclass act first and then removes the beam whenever field_6002.field_9236 is
 * false.
 */
package agap.main.Weapons;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3857;
import net.minecraft.class_3966;
import net.minecraft.class_4048;

/**
 * The beam the laser pistol fires. It hurts the entity it hits and is gone on any hit.
 */
public class LaserBeam extends class_3857 {

	/**
	 * A flat amount per hit. Nothing here scales it by speed or difficulty.
	 */
	public static final float DAMAGE = 6.0f;

	/**
	 * The pistol's ammunition.
	 */
	public static final class_1792 LASER_BEAM_ITEM = new class_1792(new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

	/**
	 * Built from LaserBeam::new, so the game can recreate beams through the type-and-world
	 * constructor.
	 */
	public static final class_1299<LaserBeam> LaserBeamEntityType = FabricEntityTypeBuilder.<LaserBeam>create(class_1311.field_17715, LaserBeam::new)
			.dimensions(class_4048.method_18385(0.25f, 0.25f)).build();

	public LaserBeam(class_1299<? extends LaserBeam> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Shooters such as SpacePirate.method_7105 use this constructor. The owner passed here is what
	 * method_24921 later hands to the damage source.
	 */
	public LaserBeam(class_1937 world, class_1309 owner) {
		super(LaserBeamEntityType, owner, world);
	}

	@Override
	protected class_1792 method_16942() {
		return LASER_BEAM_ITEM;
	}

	@Override
	protected void method_7454(class_3966 hit) {
		// The damage source names this beam as the direct cause and method_24921's result as the
		// one responsible.
		hit.method_17782().method_5643(class_1282.method_5524(this, method_24921()), DAMAGE);
	}

	@Override
	protected void method_7488(class_239 hit) {
		// The superclass call comes before removal, so its handling still sees a live beam.
		super.method_7488(hit);
		if (!field_6002.field_9236)
			method_5768();
	}
}
