/*
 * Colony command screen: draws the colony texture through LifeSupportScreen, then writes the five
 * colony values beneath it. The values are read every frame from the handler's property delegate,
 * which the game syncs from the server. The handler reuses LifeSupportScreenHandler's single slot
 * and player inventory layout under its own registered type.
 */
package agap.main;


import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4587;

public class ColonyCommandScreen extends LifeSupportScreen {

	private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/colony_command_screen.png");
	/**
	 * In the order of ColonyCommand's property indexes.
	 */
	static final String[] STATS = {"Population", "Crowding", "Time", "Luxury", "Happiness"};
	/**
	 * Cast once in the constructor so the background drawing can reach propertyDelegate.
	 */
	ColonyCommandScreenHandler screenHandler;

	public ColonyCommandScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title, TEXTURE);
		screenHandler = (ColonyCommandScreenHandler) handler;
	}

	@Override
	protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
		super.method_2389(matrices, delta, mouseX, mouseY);
		// Uses the same centring as LifeSupportScreen, recomputed here to place the text.
		int x = (field_22789 - field_2792) / 2;
		int y = (field_22790 - field_2779) / 2;
		// Rows are 10 pixels apart, starting at y+18: i=0 draws Population at y+18 and i=4 draws
		// Happiness at y+58, in gray 0x404040.
		for (int i = 0; i < STATS.length; i++)
			field_22793.method_1729(matrices, STATS[i] + ": " + screenHandler.propertyDelegate.method_17390(i), x + 8, y + 18 + i * 10, 0x404040);
	}

	/**
	 * The gift slot and the player's inventory, with the colony's five values.
	 */
	public static class ColonyCommandScreenHandler extends LifeSupportScreen.LifeSupportScreenHandler {
		class_3913 propertyDelegate;

		public ColonyCommandScreenHandler(int syncId, class_1661 playerInventory) {
			// Two-argument path used by registerSimple: a local one-slot inventory and five zeroed
			// properties that syncing fills in.
			this(syncId, playerInventory, new class_1277(1), new class_3919(5));
		}

		public ColonyCommandScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
			super(AgapeMod.COLONY_COMMAND_SCREEN_HANDLER, syncId, playerInventory, inventory);
			this.propertyDelegate = propertyDelegate;
			// Registers the delegate for syncing; its five entries line up with STATS by index.
			method_17360(propertyDelegate);
		}
	}
}
