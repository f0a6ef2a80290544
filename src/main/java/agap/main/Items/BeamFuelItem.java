/*
 * Beam fuel item, plus a helper that gives a beamed player slow falling after arrival.
 */
package agap.main.Items;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;

/**
 * Fuel for the beamer: with it in the slot, the beamer teleports players.
 */
public class BeamFuelItem extends class_1792 {

	/**
	 * Ticks of slow falling, enough to come down from height 255.
	 */
	static final int SAFETY_TICKS = 600;

	public BeamFuelItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * A beamed player arrives at height 255. On the server's next task run the player gets slow
	 * falling, so the landing does no harm.
	 */
	public static void DelayedTeleportSafety(class_1657 player) {
		// Queued on the server's task executor rather than applied at once, so the effect lands
		// after the teleport completes. 600 ticks is 30 seconds at 20 ticks per second.
		player.field_6002.method_8503().execute(() -> player.method_6092(new class_1293(class_1294.field_5906, SAFETY_TICKS)));
	}
}
