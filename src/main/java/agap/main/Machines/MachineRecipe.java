/*
 * Holder for one processing recipe: up to two inputs with counts and one output with its count.
 * MachineBlockEntity.ProcessorTick tries recipes in list order.
 */
package agap.main.Machines;

import net.minecraft.class_1792;

/**
 * A null second item needs nothing in slot 1; a negative second count marks a template that
 * must be in slot 1 and is not used up.
 */
public class MachineRecipe {
	/**
	 * When output is the same item as second, ProcessorTick packs the first item into a copy of
	 * the second.
	 */
	class_1792 first, second, output;
	int first_count, second_count, output_count;

	public MachineRecipe(class_1792 first, int first_count, class_1792 second, int second_count, class_1792 output, int output_count) {
		this.first = first;
		this.first_count = first_count;
		this.second = second;
		this.second_count = second_count;
		this.output = output;
		this.output_count = output_count;
	}
}
