/*
 * Three plain token items that init registers as token_green, token_gold and token_pink under
 * agape_space; AgapeMod calls init during onInitialize.
 */
package agap.main.Items;

import agap.main.AgapeMod;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

/**
 * Tokens the colony command block gives as gifts.
 */
public class SalvagedItems {

	/**
	 * Built with the same group as AgapeMod.settings(), but without calling it, because that
	 * method is package-private to agap.main.
	 */
	public static final class_1792 TOKEN_GREEN = new class_1792(new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 TOKEN_GOLD = new class_1792(new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 TOKEN_PINK = new class_1792(new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

	public static void init() {
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_green"), TOKEN_GREEN);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_gold"), TOKEN_GOLD);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_pink"), TOKEN_PINK);
	}
}
