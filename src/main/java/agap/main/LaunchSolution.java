/*
 * An item that carries one target dimension id; AgapeMod creates one for each LAUNCH_TARGETS
 * entry.
 */
package agap.main;

import net.minecraft.class_1792;

/**
 * Sneak-used on a guided rocket, sets its target to launch_target, a dimension id.
 */
public class LaunchSolution extends class_1792 {
	/**
	 * Holds the full id, namespace included, such as "agape:moon_surface".
	 */
	public String launch_target;

	public LaunchSolution(class_1792.class_1793 settings, String launch_target) {
		super(settings);
		this.launch_target = launch_target;
	}
}
