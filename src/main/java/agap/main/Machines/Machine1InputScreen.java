/*
 * Screen with no behaviour of its own; it draws like PackerScreen over whatever handler it is
 * given.
 */
package agap.main.Machines;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;

/**
 * Nothing opens it yet; it shows the packer's handler.
 */
public class Machine1InputScreen extends PackerScreen {
	public Machine1InputScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
	}
}
