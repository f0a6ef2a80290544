/*
 * Mod entry point: onInitialize registers every item, block, screen handler type, sound, status
 * effect and entity type under the agape_space namespace. It then calls each feature class's init,
 * loads the four config files and hooks a server-start listener. The static fields are built at
 * class load, before onInitialize runs, so registration only attaches ids to instances that
 * already exist. The screen handler fields are the exception: they stay null until onInitialize
 * assigns them, and the handler constructors pass them as their type, so no handler may be built
 * before then.
 */
package agap.main;

import agap.main.Items.BeamFuelItem;
import agap.main.Items.SalvagedItems;
import agap.main.Machines.Motor;
import agap.main.Machines.Packer;
import agap.main.Machines.PackerScreen;
import agap.main.Machines.Press;
import agap.main.Machines.RedstoneGenerator;
import agap.main.Machines.RedstoneMotor;
import agap.main.Machines.Storage;
import agap.main.Weapons.LaserBeam;
import agap.main.Weapons.LaserPistol;
import agap.main.damage.BreatheableStatusEffect;
import agap.main.damage.HappyStatusEffect;
import agap.main.equipment.EnvironmentalArmor;
import agap.main.mobs.Robocat;
import agap.main.mobs.SpaceMite;
import agap.main.mobs.SpacePirate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3614;
import net.minecraft.class_3917;
import net.minecraft.class_4970;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fabric calls onInitialize once at startup.
 */
public class AgapeMod implements ModInitializer {

	/**
	 * Namespace of every id registered here and the prefix log() puts on each message;
	 * DimensionTravelConfig, OxyGen and SalvagedItems hard-code the same string.
	 */
	public static final String MOD_ID = "agape_space";

	/**
	 * Log4j logger named after the mod id, written through by log().
	 */
	public static Logger LOGGER = LogManager.getLogger(MOD_ID);

	/**
	 * The icon supplier is a lambda that reads PORTAL_BEAM_FUEL only when the icon is needed, so
	 * the group can be declared before that item exists. Every settings() call reads this field,
	 * so it must stay declared above all item fields.
	 */
	public static final class_1761 SPACE_ITEM_GROUP = FabricItemGroupBuilder.build(new class_2960(MOD_ID, "space"), () -> new class_1799(AgapeMod.PORTAL_BEAM_FUEL));

	/**
	 * PortalBeamBlock's package check matches the paths iron_plate, gold_wire and component_display.
	 */
	public static final class_1792 IRON_PLATE = new class_1792(settings());
	public static final class_1792 GOLD_WIRE = new class_1792(settings());
	public static final class_1792 COMPONENT_DISPLAY = new class_1792(settings());
	public static final class_1792 PART_BOOSTER = new class_1792(settings());
	public static final class_1792 PACKAGE_ITEM = new class_1792(settings());
	/**
	 * A BeamFuelItem rather than a plain item, and also the icon of the space item group.
	 */
	public static final class_1792 PORTAL_BEAM_FUEL = new BeamFuelItem(settings());
	public static final class_1792 WIRE_TEMPLATE = new class_1792(settings());
	public static final class_1792 COPPER_WIRE = new class_1792(settings());
	public static final class_1792 COPPER_PLATE = new class_1792(settings());
	public static final class_1792 GOLD_PLATE = new class_1792(settings());
	public static final class_1792 GEAR_TEMPLATE = new class_1792(settings());
	public static final class_1792 NETHERITE_GEAR = new class_1792(settings());
	public static final class_1792 IRON_GEAR = new class_1792(settings());
	public static final class_1792 ALUMINUM_INGOT = new class_1792(settings());
	public static final class_1792 ALUMINUM_PLATE = new class_1792(settings());
	public static final class_1792 SHARD_POWER = new class_1792(settings());

	/**
	 * Unlike the three blocks below, it uses another material and sound group, strength values
	 * (0.5, 6.0), and ends with method_22488.
	 */
	public static final class_2248 SEALED_GLASS = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15942).method_9629(0.5f, 6.0f).method_9626(class_2498.field_11537).method_22488());
	/**
	 * The conduit, engine and dark panel have identical settings; only their registered ids tell
	 * them apart.
	 */
	public static final class_2248 STARSHIP_CONDUIT = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f).method_9626(class_2498.field_11533));
	public static final class_2248 STARSHIP_ENGINE = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f).method_9626(class_2498.field_11533));
	public static final class_2248 PANEL_DARK = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f).method_9626(class_2498.field_11533));

	/**
	 * Assigned in onInitialize and null until then.
	 */
	public static class_3917<PackerScreen.PackerScreenHandler> PACKER_SCREEN_HANDLER;
	public static class_3917<StarshipControlScreen.StarshipControlScreenHandler> STARSHIPCONTROL_SCREEN_HANDLER;
	public static class_3917<ColonyCommandScreen.ColonyCommandScreenHandler> COLONY_COMMAND_SCREEN_HANDLER;
	public static class_3917<LifeSupportScreen.LifeSupportScreenHandler> LIFE_SUPPORT_SCREEN_HANDLER;
	/**
	 * POWERGEN and MACHINE1 reuse PackerScreenHandler's constructor, so they differ from
	 * PACKER_SCREEN_HANDLER only by registered id.
	 */
	public static class_3917<PackerScreen.PackerScreenHandler> POWERGEN_SCREEN_HANDLER;
	public static class_3917<PackerScreen.PackerScreenHandler> MACHINE1_SCREEN_HANDLER;
	/**
	 * Registered with registerExtended, unlike the others, so its handler is built with extra data
	 * the server sends when the screen opens.
	 */
	public static class_3917<PortalBeamBlockScreen.PortalBeamBlockScreenHandler> PORTALBEAMBLOCK_SCREEN_HANDLER;

	/**
	 * Each sound's id path matches the name passed to sound() in onInitialize.
	 */
	public static final class_3414 SOUND_EVENT_LAUNCH = new class_3414(new class_2960(MOD_ID, "launch"));
	public static final class_3414 SOUND_EVENT_STARSHIP = new class_3414(new class_2960(MOD_ID, "starship"));
	public static final class_3414 SOUND_EVENT_BEAM = new class_3414(new class_2960(MOD_ID, "beam"));
	public static final class_3414 SOUND_EVENT_ROBOCAT = new class_3414(new class_2960(MOD_ID, "robocat"));

	/**
	 * Targets of the launch solutions: the default planets that have a dimension.
	 */
	static final String[] LAUNCH_TARGETS = {"minecraft:overworld", "agape:moon_surface", "agape:red_planet", "agape:ganymede", "agape:mercury", "agape:titan"};

	/**
	 * Prefixes the mod id in brackets; for example, log(Level.INFO, "x") writes "[agape_space] x".
	 */
	public static void log(Level level, String message) {
		LOGGER.log(level, "[" + MOD_ID + "] " + message);
	}

	/**
	 * Returns a fresh settings object on each call, placing the item in SPACE_ITEM_GROUP.
	 * Package-private, so classes outside agap.main build their own settings.
	 */
	static class_1792.class_1793 settings() {
		return new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP);
	}

	/**
	 * Registers the item in the item registry under agape_space:path.
	 */
	static void item(String path, class_1792 item) {
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, path), item);
	}

	/**
	 * Registers the block, then a block item under the same path, so every block() call also adds
	 * an item to the space group.
	 */
	static void block(String path, class_2248 block) {
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, path), block);
		item(path, new class_1747(block, settings()));
	}

	/**
	 * Takes its arguments as (sound, path), the reverse of item() and block().
	 */
	static void sound(class_3414 sound, String path) {
		class_2378.method_10230(class_2378.field_11156, new class_2960(MOD_ID, path), sound);
	}

	@Override
	public void onInitialize() {
		// These paths become the item ids. The Javadoc on IRON_PLATE notes that three of them are
		// matched by path elsewhere, so renaming them changes behaviour.
		item("iron_plate", IRON_PLATE);
		item("gold_wire", GOLD_WIRE);
		item("component_display", COMPONENT_DISPLAY);
		item("part_booster", PART_BOOSTER);
		item("package", PACKAGE_ITEM);
		item("portal_beam_fuel", PORTAL_BEAM_FUEL);
		item("wire_template", WIRE_TEMPLATE);
		item("copper_wire", COPPER_WIRE);
		item("copper_plate", COPPER_PLATE);
		item("gold_plate", GOLD_PLATE);
		item("gear_template", GEAR_TEMPLATE);
		item("netherite_gear", NETHERITE_GEAR);
		item("iron_gear", IRON_GEAR);
		item("aluminum_ingot", ALUMINUM_INGOT);
		item("aluminum_plate", ALUMINUM_PLATE);
		item("shard_power", SHARD_POWER);
		// One LaunchSolution per target, named by the id's path. For example, "agape:moon_surface"
		// gives launch_solution_moon_surface and "minecraft:overworld" gives
		// launch_solution_overworld. Two targets with the same path in different namespaces would
		// map to the same item id.
		for (String target : LAUNCH_TARGETS)
			item("launch_solution_" + new class_2960(target).method_12832(), new LaunchSolution(settings(), target));

		// Each of these also gets its block item from block().
		block("sealed_glass", SEALED_GLASS);
		block("starship_conduit", STARSHIP_CONDUIT);
		block("starship_engine", STARSHIP_ENGINE);
		block("panel_dark", PANEL_DARK);

		// EnvironmentCheckMixin tells the pieces apart by these paths in their translation keys.
		item("enviro_helmet", EnvironmentalArmor.ENVIRO_HELMET);
		item("enviro_chestplate", EnvironmentalArmor.ENVIRO_ARMOR);
		item("enviro_leggings", EnvironmentalArmor.ENVIRO_LEGS);
		item("enviro_boots", EnvironmentalArmor.ENVIRO_FEET);
		// The armor instances live as fields on EnvironmentalArmor; they receive their ids only
		// here.
		item("cooling_helmet", EnvironmentalArmor.COOLING_HELMET);
		item("cooling_chestplate", EnvironmentalArmor.COOLING_ARMOR);
		item("cooling_leggings", EnvironmentalArmor.COOLING_LEGS);
		item("cooling_boots", EnvironmentalArmor.COOLING_FEET);

		// registerSimple handlers are built from (syncId, playerInventory) alone. That is why each
		// handler class keeps a two-argument constructor that makes its own local inventory.
		PACKER_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960(MOD_ID, "packer"), PackerScreen.PackerScreenHandler::new);
		STARSHIPCONTROL_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960(MOD_ID, "starship_control"), StarshipControlScreen.StarshipControlScreenHandler::new);
		COLONY_COMMAND_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960(MOD_ID, "colony_command"), ColonyCommandScreen.ColonyCommandScreenHandler::new);
		LIFE_SUPPORT_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960(MOD_ID, "life_support"), LifeSupportScreen.LifeSupportScreenHandler::new);
		POWERGEN_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960(MOD_ID, "powergen"), PackerScreen.PackerScreenHandler::new);
		MACHINE1_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960(MOD_ID, "machine1"), PackerScreen.PackerScreenHandler::new);
		// With the extended variant, the server passes the handler extra data when it opens.
		PORTALBEAMBLOCK_SCREEN_HANDLER = ScreenHandlerRegistry.registerExtended(new class_2960(MOD_ID, "portal_beam_block"), PortalBeamBlockScreen.PortalBeamBlockScreenHandler::new);

		sound(SOUND_EVENT_LAUNCH, "launch");
		sound(SOUND_EVENT_STARSHIP, "starship");
		sound(SOUND_EVENT_BEAM, "beam");
		sound(SOUND_EVENT_ROBOCAT, "robocat");

		// Status effects and the laser beam entity type are registered here with instances taken
		// from static fields on their own classes.
		class_2378.method_10230(class_2378.field_11159, new class_2960(MOD_ID, "breatheable"), BreatheableStatusEffect.InstanceOf);
		class_2378.method_10230(class_2378.field_11159, new class_2960(MOD_ID, "happy"), HappyStatusEffect.InstanceOf);
		class_2378.method_10230(class_2378.field_11145, new class_2960(MOD_ID, "laser_beam"), LaserBeam.LaserBeamEntityType);

		// Each feature class registers its own content. OxyGen.init, for example, registers a
		// block, its block item and its block entity type under one id.
		PortalBeamBlock.init();
		StarshipControl.init();
		StarshipDimension.init();
		ColonyCommand.init();
		OxyGen.init();
		FieldBlock.init();
		FieldGenerator.init();
		SpaceCrystal.init();
		Press.init();
		Packer.init();
		Motor.init();
		RedstoneMotor.init();
		RedstoneGenerator.init();
		Storage.init();
		RocketShip.init();
		LaserPistol.init();
		SalvagedItems.init();
		Robocat.init();
		SpaceMite.init();
		SpacePirate.init();

		// Configs load after all registration. DimensionTravelConfig.Load writes a default file
		// when one is missing and logs a warning instead of throwing on failure.
		PlanetConfigs.Load();
		SimpleSkyboxConfig.Load();
		TextureSwapperConfig.Load();
		DimensionTravelConfig.Load();

		// The starship base is built in its world once the server's worlds exist.
		ServerLifecycleEvents.SERVER_STARTED.register(server -> server.method_3738().forEach(StarshipDimension::build));
	}
}
