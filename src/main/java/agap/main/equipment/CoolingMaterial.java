/*
 * Inherits every number from EnviroMaterial. The returned name is the only difference between the
 * two materials.
 */
package agap.main.equipment;

/**
 * Armor material "cooling": as "enviro", and four pieces keep out the heat.
 */
public class CoolingMaterial extends EnviroMaterial {

	public static final CoolingMaterial COOLING_MAT = new CoolingMaterial();

	@Override
	public String method_7694() {
		return "cooling";
	}
}
