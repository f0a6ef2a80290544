/*
 * Screen with nothing beyond PackerScreen, which receives the handler, inventory and title
 * unchanged.
 */
package agap.main;

import agap.main.Machines.PackerScreen;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;

/**
 * Nothing opens it yet; it shows the packer's handler.
 */
public class PowerGenScreen extends PackerScreen {
	public PowerGenScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
	}
}
