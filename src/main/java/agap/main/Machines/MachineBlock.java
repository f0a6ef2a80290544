/*
 * Abstract base for machine blocks. It adds a boolean "engaged" block state, false by default,
 * which MachineBlockEntity.UpdateStates sets from its animation counter, and renders the block
 * from its model.
 */
package agap.main.Machines;

import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

public abstract class MachineBlock extends class_2237 {

	public static class_2746 ENGAGED = class_2746.method_11825("engaged");

	protected MachineBlock(class_4970.class_2251 settings) {
		super(settings);
		// The default state has ENGAGED false, so newly placed machines start idle.
		method_9590(method_9595().method_11664().method_11657(ENGAGED, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
		// Adds ENGAGED to the state definition; without it, setting the property on a state would
		// fail.
		stateManager.method_11667(ENGAGED);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}
}
