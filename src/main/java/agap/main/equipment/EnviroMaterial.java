/*
 * Supplies fixed armor numbers, looked up per slot. Every piece made with ENVIRO_MAT uses them,
 * and so does CoolingMaterial through inheritance.
 */
package agap.main.equipment;

import agap.main.AgapeMod;

import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Armor material "enviro". Arrays are indexed feet, legs, chest, head.
 */
public class EnviroMaterial implements class_1741 {

	public static final EnviroMaterial ENVIRO_MAT = new EnviroMaterial();

	/**
	 * Indexed by slot.method_5927(). With the order above, a chest piece gets 240 and a helmet
	 * 165. An index outside 0 to 3 throws.
	 */
	private static final int[] DURABILITY = {195, 225, 240, 165};
	/**
	 * A full set adds up to 1+2+3+1 = 7 points.
	 */
	private static final int[] PROTECTION = {1, 2, 3, 1};

	public int method_7696(class_1304 slot) {
		return DURABILITY[slot.method_5927()];
	}

	public int method_7697(class_1304 slot) {
		return PROTECTION[slot.method_5927()];
	}

	public int method_7699() {
		return 10;
	}

	public class_3414 method_7698() {
		return class_3417.field_15191;
	}

	public class_1856 method_7695() {
		return class_1856.method_8091(AgapeMod.ALUMINUM_PLATE);
	}

	public String method_7694() {
		return "enviro";
	}

	public float method_7700() {
		return 0.0f;
	}

	public float method_24355() {
		return 0.0f;
	}
}
