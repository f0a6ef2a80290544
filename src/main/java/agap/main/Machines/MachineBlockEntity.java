/*
 * Shared state and logic for machine block entities. Each entity has an item list sized by the
 * subclass, stored-power counters indexed by Port code, three ports for top, bottom and sides, and
 * an animation counter exposed through a property delegate. ProcessorTick is the per-tick routine
 * of a processing machine: it draws mechanical power from the machine above or below, runs at most
 * one recipe, and mirrors the counter into the block's ENGAGED state. Only energy, mechanical
 * power and items are saved; ports and the counter are not.
 */
package agap.main.Machines;

import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

/**
 * Base of the machines: an inventory of the size the subclass passes, and stored power with its
 * limits (index 1 energy, index 2 mechanical power).
 */
public abstract class MachineBlockEntity extends class_2586 implements class_1263, class_3908 {

	/**
	 * code 1 is energy and 2 mechanical power; mode 2 gives, 1 or 3 takes. A port of code 0 neither
	 * gives nor takes.
	 */
	public static class Port {
		/**
		 * code is the Stored and Max index that the port deals in.
		 */
		int code, mode, value;

		public Port(int code, int mode, int value) {
			this.code = code;
			this.mode = mode;
			this.value = value;
		}
	}

	/**
	 * All ports start at code 0, so a machine neither gives nor takes until a subclass sets its
	 * ports.
	 */
	Port port_top = new Port(0, 0, 0);
	Port port_bottom = new Port(0, 0, 0);
	Port port_side = new Port(0, 0, 0);

	int[] Stored = new int[3];
	int[] Max = new int[3];

	/**
	 * Set to 10 when a recipe runs and lowered by one on each processing tick, so ENGAGED stays
	 * true for 10 ticks after the last run.
	 */
	int ani_tick = 0;

	protected class_2371<class_1799> itemset;

	/**
	 * Only index 0 carries data (ani_tick); the other indices read as 0 and ignore writes.
	 */
	protected final class_3913 propertyDelegate = new class_3913() {
		public int method_17390(int index) {
			return index == 0 ? ani_tick : 0;
		}
		public void method_17391(int index, int value) {
			if (index == 0)
				ani_tick = value;
		}
		public int method_17389() {
			return 4;
		}
	};

	public MachineBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
		super(type, pos, state);
		// Every slot starts empty; load rebuilds the list at this same size.
		itemset = class_2371.method_10213(size, class_1799.field_8037);
	}

	/**
	 * Clamps to Max. For example, with Max[2] = 10 and Stored[2] = 8, give(2, 5) leaves 10. Max
	 * starts at zero, so nothing is stored until a subclass sets a limit.
	 */
	void give(int index, int amount) {
		Stored[index] = Math.min(Max[index], Stored[index] + amount);
	}

	/**
	 * Gives m one unit of mechanical power if m's facing port takes it; only the motors give.
	 */
	void TryToSendMech(MachineBlockEntity m, boolean top) {
	}

	protected void UpdateStates() {
		// ENGAGED is true exactly while ani_tick is above zero.
		field_11863.method_8501(field_11867, method_11010().method_11657(MachineBlock.ENGAGED, ani_tick > 0));
	}

	/**
	 * Pulls one unit of mechanical power from the machine above or below, then runs the first
	 * recipe that slots 0 and 1 satisfy and whose output fits slot 2. When the output is the second
	 * input's item (a package), that stack is carried over and the first input's id is added to its
	 * "contents" under the next free key "0s", "1s", ...
	 */
	protected void ProcessorTick(List<MachineRecipe> recipes) {
		// Runs on the server only; the client sees the results through syncing and the block
		// state.
		if (field_11863.field_9236) return;
		if (ani_tick > 0) ani_tick--;

		// i=0 checks the machine above, through its bottom port; i=1 checks the machine below,
		// through its top port.
		for (int i = 0; i < 2; i++) {
			boolean top = i == 0;
			class_2586 be = field_11863.method_8321(field_11867.method_10069(0, top ? 1 : -1, 0));
			if (be instanceof MachineBlockEntity) {
				MachineBlockEntity giver = (MachineBlockEntity) be;
				Port p = top ? giver.port_bottom : giver.port_top;
				// The giver needs a code-2, mode-2 port and stock. A transfer counts only if this
				// machine's Stored[2] rises; then the giver loses one unit and the search stops,
				// so at most one unit arrives per tick.
				if (p.code == 2 && p.mode == 2 && giver.Stored[2] > 0) {
					int before = Stored[2];
					giver.TryToSendMech(this, top);
					if (Stored[2] > before) {
						giver.Stored[2]--;
						break;
					}
				}
			}
		}

		// Each recipe run costs one unit of mechanical power; without power, no crafting happens.
		if (Stored[2] > 0) {
			class_1799 a = itemset.get(0), b = itemset.get(1), out = itemset.get(2);
			for (MachineRecipe r : recipes) {
				// Slot 0 must hold the first item, at least first_count of it.
				if (a.method_7909() != r.first || a.method_7947() < r.first_count) continue;
				// A negative second_count still requires one item through max(…, 1). For example,
				// a template with -1 must be present but is not consumed below.
				if (r.second != null && (b.method_7909() != r.second || b.method_7947() < Math.max(r.second_count, 1))) continue;
				boolean pack = r.output == r.second;
				// An occupied output slot always blocks packing. Otherwise it must hold the same
				// item with room: for example, 60 in a stack of maximum 64 with output_count 5
				// gives 65 > 64, so the recipe is skipped.
				if (!out.method_7960() && (pack || out.method_7909() != r.output || out.method_7947() + r.output_count > out.method_7914())) continue;

				Stored[2]--;
				class_1799 result = new class_1799(r.output, r.output_count);
				if (pack) {
					// The package is copied from the second input, so earlier contents carry over;
					// its count is then set to output_count.
					result = b.method_7972();
					result.method_7939(r.output_count);
					class_2487 contents = result.method_7911("contents");
					int k = 0;
					while (contents.method_10545(k + "s")) k++;
					contents.method_10582(k + "s", class_2378.field_11142.method_10221(r.first).toString());
				}
				// Inputs shrink only after every check has passed. A template, whose second_count
				// is not above zero, stays in slot 1.
				a.method_7934(r.first_count);
				if (r.second != null && r.second_count > 0) b.method_7934(r.second_count);
				// An empty slot takes the new stack; otherwise the checks above guarantee the same
				// item and enough room, so the count just grows.
				if (out.method_7960()) itemset.set(2, result);
				else out.method_7939(out.method_7947() + r.output_count);
				ani_tick = 10;
				// Only one recipe runs per tick; stopping here keeps later matches from also
				// consuming inputs.
				break;
			}
		}
		UpdateStates();
	}

	@Override
	public void method_11014(class_2487 tag) {
		super.method_11014(tag);
		// Missing keys read as 0. The list is rebuilt empty before reading, so slots absent from
		// the tag end up empty rather than keeping old stacks.
		Stored[1] = tag.method_10550("energy");
		Stored[2] = tag.method_10550("mech");
		itemset = class_2371.method_10213(itemset.size(), class_1799.field_8037);
		class_1262.method_5429(tag, itemset);
	}

	@Override
	public class_2487 method_11007(class_2487 tag) {
		super.method_11007(tag);
		tag.method_10569("energy", Stored[1]);
		tag.method_10569("mech", Stored[2]);
		class_1262.method_5426(tag, itemset);
		return tag;
	}

	@Override
	public class_2561 method_5476() {
		// Uses the block's translation key, so each machine is named after its block.
		return new class_2588(method_11010().method_26204().method_9539());
	}

	@Override
	public int method_5439() {
		return itemset.size();
	}

	@Override
	public boolean method_5442() {
		return itemset.stream().allMatch(class_1799::method_7960);
	}

	@Override
	public class_1799 method_5438(int slot) {
		return itemset.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		// Marks the entity changed only when something was actually removed.
		class_1799 ret = class_1262.method_5430(itemset, slot, amount);
		if (!ret.method_7960())
			method_5431();
		return ret;
	}

	@Override
	public class_1799 method_5441(int slot) {
		class_1799 ret = itemset.get(slot);
		itemset.set(slot, class_1799.field_8037);
		return ret;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		itemset.set(slot, stack);
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return true;
	}

	@Override
	public void method_5448() {
		itemset.clear();
	}
}
