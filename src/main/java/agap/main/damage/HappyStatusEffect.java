/*
 * Creates the one shared effect instance, tinted 0xFFD700. ColonyCommandTest gives it at amplifier
 * 6 and expects Luxury 6.
 */
package agap.main.damage;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Its amplifier is the luxury ColonyCommand reads from a villager.
 */
public class HappyStatusEffect extends class_1291 {

	public static final HappyStatusEffect InstanceOf = new HappyStatusEffect();

	protected HappyStatusEffect() {
		super(class_4081.field_18271, 0xFFD700);
	}
}
