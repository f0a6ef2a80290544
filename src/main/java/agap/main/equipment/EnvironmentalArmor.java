/*
 * Holds eight armor items as shared constants: four pieces in EnviroMaterial.ENVIRO_MAT and four
 * in CoolingMaterial.COOLING_MAT, one for each of four slot values, all in
 * AgapeMod.SPACE_ITEM_GROUP. Each is built as a plain class_1738, and the EnvironmentalArmor
 * constructor only forwards to its superclass. EnvironmentCheckMixin recognises worn pieces by
 * substrings of their method_7876 strings, such as agape_space.enviro, agape_space.cooling,
 * enviro_helmet and cooling_helmet.
 */
package agap.main.equipment;

import agap.main.AgapeMod;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

public class EnvironmentalArmor extends class_1738 {

    /**
     * Both sets use the same four slot constants in the same order, so every ENVIRO_ piece has a
     * COOLING_ counterpart in the same slot.
     */
    public static final class_1792 ENVIRO_HELMET = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6169,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    public static final class_1792 ENVIRO_ARMOR = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6174,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    public static final class_1792 ENVIRO_LEGS = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6172,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    public static final class_1792 ENVIRO_FEET = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6166,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));

    /**
     * If a piece's method_7876 string contains agape_space.cooling, EnvironmentCheckMixin counts
     * it toward both armor_level and coolarmor.
     */
    public static final class_1792 COOLING_HELMET = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6169,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    public static final class_1792 COOLING_ARMOR = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6174,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    public static final class_1792 COOLING_LEGS = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6172,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    public static final class_1792 COOLING_FEET = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6166,
            (new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));

    /**
     * Only passes the material, slot and settings on; no instance of this class is created in this
     * file.
     */
    public EnvironmentalArmor(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(material, slot, settings);

    }

}
