/*
 * Builds the airless-planet damage source once, as a shared constant that callers compare against
 * and apply.
 */
package agap.main.damage;

import net.minecraft.class_1282;

public class AtmosphereDamage extends class_1282 {

	/**
	 * Damage from a planet without air; armor does not stop it.
	 */
	public static final class_1282 SUFFOCATE = new AtmosphereDamage("suffocate").method_5508();

	protected AtmosphereDamage(String name) {
		super(name);
	}
}
