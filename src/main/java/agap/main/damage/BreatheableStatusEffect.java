/*
 * Creates the single shared effect instance, tinted 0x7FD4FF, that callers apply and test against
 * through InstanceOf.
 */
package agap.main.damage;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * While active, EnvironmentCheckMixin counts its bearer as protected from air and heat.
 */
public class BreatheableStatusEffect extends class_1291 {

	public static final BreatheableStatusEffect InstanceOf = new BreatheableStatusEffect();

	protected BreatheableStatusEffect() {
		super(class_4081.field_18271, 0x7FD4FF);
	}
}
