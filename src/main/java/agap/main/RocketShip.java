/*
 * Defines a rideable rocket entity steered by five key flags, which the input packet handler in
 * init sets and method_5773 reads and clears. While the ship has a rider, each method_5773 call
 * applies either gravity or fuelled lift and thrust, and burns fuel in 30-call slices. At the
 * altitude limits it picks a destination from GUIDANCE_TARGET, the dimension value and the booster
 * count, then TransferToDimension queues a rebuild of the ship in that dimension. Fuel, boosters
 * and guidance are loaded through method_5992, written to NBT by method_5647 and read back by
 * method_5651.
 */
package agap.main;

import agap.main.models.rocket_vehicle;

import java.util.Random;

import net.fabricmc.fabric.api.network.ServerSidePacketRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1739;
import net.minecraft.class_1781;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_927;

import org.apache.logging.log4j.Level;

/**
 * Rideable entity that also holds a four-slot inventory. Fuel, boosters and the guidance target
 * are carried over when TransferToDimension rebuilds the ship in another dimension.
 */
public class RocketShip extends class_1308 implements class_1263 {

	/**
	 * "earth" selects the fixed route in method_5773 and stops method_5992 from setting guidance
	 * or adding boosters. An empty string selects routing by dimension value and altitude. Any
	 * other value is a dimension id used as the destination of booster jumps.
	 */
	protected String GUIDANCE_TARGET = "earth";
	protected int BOOSTER_COUNT =0;
	/**
	 * Caps the boosters added in method_5992; at 0 a base ship never accepts one, while
	 * RocketShipV2 raises it.
	 */
	protected int BOOSTER_MAX =0;
	static int InvCount = 4;
	/**
	 * Four slots that each start as class_1799.field_8037; they back the class_1263 methods at the
	 * end of the class.
	 */
	private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);

	public static final class_1299<RocketShip> ROCKET_SHIP = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "rocket_ship"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, RocketShip::new).dimensions(class_4048.method_18385(1,1)).build());

	public static final class_1299<RocketShipV2> ROCKET_SHIP_V2 = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "rocket_ship_v2"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, RocketShipV2::new).dimensions(class_4048.method_18385(1,1)).build());

	private boolean pressingLeft;
    private boolean pressingRight;
    public boolean pressingForward;
    private boolean pressingBack;
    private boolean pressingJump;

	public static void init() {
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "rocket_ship_box"), new class_1826(ROCKET_SHIP, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "rocket_ship_box_v2"), new class_1826(ROCKET_SHIP_V2, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		// The packet carries an int id, then an int whose low five bits are keys: bit 0 jump, 1
		// forward, 2 back, 3 left, 4 right. For example, keys = 3 sets jump and forward and clears
		// the other three.
		ServerSidePacketRegistry.INSTANCE.register(new class_2960("agape_space", "rocketship_input_packet"), (context, buf) -> {
            int id = buf.readInt();
            int keys = buf.readInt();
            class_1657 player = context.getPlayer();
            switch (id) {
                // Only id 1 is handled, and only while method_5765 is true for the sender; the
                // vehicle returned by method_5854 is cast to RocketShip.
                case 1:
                    if (player.method_5765()) {
                        ((RocketShip) player.method_5854()).pressingJump = (keys % 2 == 1);
                        ((RocketShip) player.method_5854()).pressingForward = ((keys >> 1) % 2 == 1);
                        ((RocketShip) player.method_5854()).pressingBack = ((keys >> 2) % 2 == 1);
                        ((RocketShip) player.method_5854()).pressingLeft = ((keys >> 3) % 2 == 1);
                        ((RocketShip) player.method_5854()).pressingRight = ((keys >> 4) % 2 == 1);
                    }
					break;
            }
        });
		FabricDefaultAttributeRegistry.register(ROCKET_SHIP, RocketShip.method_26828());
		FabricDefaultAttributeRegistry.register(ROCKET_SHIP_V2, RocketShipV2.method_26828());
	}

	/**
	 * fuel_ticks_left counts the calls of method_5773 still powered by the current fuel unit;
	 * delay counts the calls to skip at an altitude limit after a transfer is queued.
	 */
	int fuel_ticks_left=0;
	int delay=0;

	@Override
	public void method_5773() {
		// Everything up to the else runs only while method_5782 is true. The first entry of
		// method_5685 is taken as the rider, and field_6017 is zeroed on both the rider and the
		// ship on every call.
		if (method_5782()) {
			class_1297 rider = this.method_5685().get(0);
			rider.field_6017 = 0;
			this.field_6017 = 0;

			//rider's look direction steers the horizontal thrust
			class_243 rot = rider.method_5720();

			// Horizontal thrust needs forward pressed, jump pressed (case 0 zeroes the factor) and
			// fuel_ticks_left above 0.
			double hFactor=0.0;
			if (pressingForward) {
				hFactor=1.0;
			}
			class_243 vel = method_18798();
			int jumpKey=pressingJump?1:0;

			switch (jumpKey) {
				default:
				// Without jump the ship falls: 0.05 is subtracted from y velocity until it is at
				// or below -0.5, and then it is set to -0.5. For example, -0.48 becomes -0.53, and
				// on the next call -0.5.
				case 0:
					method_5875(true);
					double grav = -0.05;
					if (vel.field_1351 > -0.5 ) {
						method_5762(0, grav, 0);
					}
					else {
						method_18800(vel.field_1352, -0.5f, vel.field_1350);
					}
					hFactor = 0;
					break;

				// With jump, lift of 0.02 per call is added only while a fuel unit is burning.
				case 1:
					method_5875(true);
					if (fuel_ticks_left>0) {
						this.method_5762(0, 0.02, 0);
					}
					break;
			}

			double mag=0.05;
			method_24830(false);
			// Thrust follows the rider's look vector in x and z only; looking straight along +x
			// adds 0.05 to x velocity per call.
			if (fuel_ticks_left>0) method_5762(rot.field_1352 * mag * hFactor, 0, rot.field_1350 * mag * hFactor);

			//auto landing stuff
			class_243 pos = this.method_19538();
			int HIGH=512;
			int LOW=-10;
			int HIGH_TARGET_H=255;
			// A transfer is considered only when field_9236 is false, the rider is a class_1657,
			// and y is above 512 or below -10.
			if (!this.field_6002.field_9236 && (pos.field_1351> HIGH || pos.field_1351<LOW) && rider instanceof class_1657)
			{
				//at an altitude limit
				if (delay>0) {delay--;}
				else {
					String targetdim="";
					int target_h=50;

					AgapeMod.log(Level.INFO, "GUIDANCE=" + GUIDANCE_TARGET);
					// Three routing modes follow. Empty guidance routes by dimension value and
					// altitude. Any other non-earth guidance spends a booster to reach its target.
					// "earth" leaves only from dimension values 14 and 1. The dimension value is
					// truncated to int before it is compared.
					if (GUIDANCE_TARGET.equals("earth") == false) {
						int dim = (int) this.field_6002.method_8597().method_31110();
						if (GUIDANCE_TARGET.isEmpty()) {
							//see if we are at max high/low, if so, transport appropriately;
							if (pos.field_1351 >= HIGH) {
								// At the top limit, value 1 goes to overworld_orbit at y 50, while
								// 14, 10 and any other value go to the listed dimension at y 255.
								// At the bottom limit only value 10 leads anywhere.
								switch (dim) {
									case 1: //overworld
										targetdim = "agape:overworld_orbit";
										target_h = 50;
										break;
									case 14:
										targetdim = "agape:overworld_orbit";
										target_h = HIGH_TARGET_H;
										break;
									case 10:
										targetdim = "agape:moon_surface";
										target_h = HIGH_TARGET_H;
										break;
									default:
										targetdim = "minecraft:overworld";
										target_h = HIGH_TARGET_H;
								}
							}
							if (pos.field_1351 <= LOW) {
								if (dim == 10) {
									targetdim = "minecraft:overworld";
									target_h = HIGH_TARGET_H;
								}
							}
						} else {
							//each guided jump uses up one booster
							if (BOOSTER_COUNT > 0) {
								//only care about high;
								if (pos.field_1351 >= HIGH) {
									if (dim == 1 || dim == 10 || dim == 14) {
										targetdim = GUIDANCE_TARGET;
									} else {
										targetdim = "minecraft:overworld";
									}
									target_h = HIGH_TARGET_H;
									// The decrement happens on this ship before the queued task
									// reads BOOSTER_COUNT, so the rebuilt ship gets one fewer.
									// With no boosters, or at the bottom limit, targetdim stays
									// empty.
									BOOSTER_COUNT--;
								}
							}
						}
					} else {
						//need to go from the overworld, or the moon back to overworld
						if (pos.field_1351 >= HIGH) {
							// At the top limit, value 14 goes to minecraft:overworld and value 1
							// to agape:moon_surface, both at y 255. Other values and the bottom
							// limit leave targetdim empty.
							if ((int) this.field_6002.method_8597().method_31110() == 14) {
								targetdim = "minecraft:overworld";
								target_h = HIGH_TARGET_H;
							}
							if ((int) this.field_6002.method_8597().method_31110() == 1) {
								targetdim = "agape:moon_surface";
								target_h = HIGH_TARGET_H;
							}
						}
					}

					// An empty target is only logged and delay stays 0, so the check repeats on
					// the next call.
					if (targetdim!="") {
						TransferToDimension(this, rider, targetdim, target_h);
						// delay is set only on this ship, so the next 100 calls that reach a limit
						// are skipped.
						delay=100;
					}
					else {
						AgapeMod.log(Level.INFO,"target empty");
					}
				}
			}

			// A new fuel unit is burned only when the previous one has run out and jump is held.
			// Each unit of FuelRemaining buys 30 calls of lift and thrust, so a full 256 lasts
			// 7680 calls.
			if (fuel_ticks_left>0) {fuel_ticks_left--;}
			if (fuel_ticks_left<1 && pressingJump && FuelRemaining>0) {
				FuelRemaining--;
				fuel_ticks_left=30;
			}

			// Jump and forward are cleared on every call, so they stay true only until the next
			// input packet sets them again; back, left and right are kept.
			if (pressingJump) pressingJump=false;
			if (pressingForward) pressingForward=false;
			if (this.method_5740()) {
				this.field_6002.method_8406(class_2398.field_11240, pos.field_1352, pos.field_1351-1, pos.field_1350, vel.field_1352, vel.field_1351-1, vel.field_1350);
			}

			// Sound plays on every fifth call with a rider. Its pitch is 1.0, minus up to 0.4 at
			// random, plus half the y velocity, which is set to 0 when negative and to 0.5 when
			// above 1. For example, a y velocity of 0.6 adds 0.3.
			sound_tick++;
			if (sound_tick>4) {
				float vol=0.2f;
				float pitchv=0.2f;
				if (pressingJump) {
					vol=0.7f;
					pitchv=0.1f;
				}

				sound_tick=0;
				pitchv=(float)vel.field_1351 *0.5f;
				if (pitchv>1) pitchv=0.5f;
				if (pitchv<0) pitchv=0.0f;
				this.field_6002.method_8486(pos.field_1352, pos.field_1351, pos.field_1350, AgapeMod.SOUND_EVENT_LAUNCH, class_3419.field_15254, vol, 1.0F-(random.nextFloat() * 0.4F) + pitchv, true);
			}

		}
		else {
			method_5875(false);
		}

		super.method_5773();
	}

	/**
	 * Looks up the world named by the namespaced id in target_string on the player's server and
	 * moves the player there with yaw and pitch 0; the cast requires a class_3222.
	 */
	public static void DimensionTeleport(String target_string, class_1657 player, int x, int y, int z) {
		class_3222 serverPlayer = (class_3222) player;
		class_2960 target = new class_2960(target_string);
		class_5321<class_1937> worldKey = class_5321.method_29179(class_2378.field_25298, target);
		class_3218 targetWorld = serverPlayer.field_13995.method_3847(worldKey);
		serverPlayer.method_14251(targetWorld, x, y, z, 0f, 0f);
	}

	/**
	 * Removes this ship, teleports the rider, then spawns a ship of the same type under the rider
	 * and remounts. It runs on the server thread, which owns the worlds it changes.
	 */
	void TransferToDimension(RocketShip vehicle,  class_1297 rider, String target, int  target_h)
	{
		Runnable task = new Runnable() {
			@Override
			public void run() {
				// The rider's block position is captured before anything changes. After the
				// teleport, rider.field_6002 and method_24515 refer to the destination, so the new
				// ship appears there at the same x and z and at y target_h.
				class_2338 p = rider.method_24515();
				vehicle.method_5772();

				// These values are read when the task runs, not when it is queued, so a booster
				// spent in method_5773 is already subtracted.
				int fuel_remaining = vehicle.FuelRemaining;
				int booster_count = vehicle.BOOSTER_COUNT;
				String guidance = vehicle.GUIDANCE_TARGET;

				// level 2 marks a RocketShipV2, so the rebuilt ship keeps its type and with it the
				// V2 constructor defaults.
				int level=1;
				if (vehicle instanceof RocketShipV2)
				{
					level=2;
				}

				vehicle.method_5768();
				// Only a class_1657 is teleported; any other rider gets a new ship in its current
				// world.
				if (rider instanceof class_1657) DimensionTeleport(target, (class_1657)rider, p.method_10263(), target_h, p.method_10260());

				try {
					class_1297 ship;
					if (level==2)
						ship= ROCKET_SHIP_V2.method_5888((class_3218) rider.field_6002, null, null,null, rider.method_24515(), class_3730.field_16462, false, false);
					else
						ship= ROCKET_SHIP.method_5888((class_3218) rider.field_6002, null, null,null, rider.method_24515(), class_3730.field_16462, false, false);

					rider.field_6002.method_8649(ship);
					AgapeMod.log(Level.WARN, "SPAWN_SHIP=" + ship.method_19538().field_1352 + "," + ship.method_19538().field_1351 + "," + ship.method_19538().field_1350 + ">>" + ship.field_6002.method_8597().method_31110());
					// State is copied after mounting and overwrites the defaults that the new
					// ship's constructor set.
					rider.method_5873(ship, true);
					RocketShip rs = (RocketShip)ship;
					rs.FuelRemaining=fuel_remaining;
					rs.BOOSTER_COUNT = booster_count;
					rs.GUIDANCE_TARGET = guidance;
					AgapeMod.log(Level.WARN, "RIDING COMMAND");
				}
				catch (Exception e) {
					// Any exception, such as a failed cast or spawn, is logged and the remaining
					// steps are skipped.
					AgapeMod.log(Level.WARN, e.getMessage()+e.getStackTrace());
				}
			}
		};
		field_6002.method_8503().execute(task);
	}

	static Random random = new Random();
	int sound_tick=0;

	protected RocketShip(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);

	}

	/**
	 * FuelMax caps FuelRemaining in method_5992; FuelRemaining counts the unburned fuel units.
	 */
	public int FuelMax =256;
	int FuelRemaining = 0;

	public boolean method_5956() {
		return true;
	}

	public boolean method_5947() {
		return true;
	}

	@Override
	public int method_5850() {
		return 1000;
	}

	/**
	 * When method_5715 is true and field_9236 is false, the held item is applied; otherwise the
	 * player mounts and is warned if the guidance needs boosters. Every path returns field_5812.
	 */
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		if (player.method_5715()) {
			if (!field_6002.field_9236) {
				class_1799 item = player.method_5998(hand);

				//guidance issued before booster
				if (GUIDANCE_TARGET.equals("earth")==false)
				{
					if (item.method_7909() instanceof LaunchSolution) {
						String target = ((LaunchSolution) item.method_7909()).launch_target;
						GUIDANCE_TARGET=target;
						player.method_7353(new class_2585("Navigation set to ["+GUIDANCE_TARGET+"]."), false);
					}
					if (item.method_7909() == AgapeMod.PART_BOOSTER) {
						// Adds one booster per interaction, and only while the count is below
						// BOOSTER_MAX.
						if (BOOSTER_COUNT<BOOSTER_MAX){
							BOOSTER_COUNT++;
							item.method_7934(1);
							player.method_6122(hand, item);
							player.method_7353(new class_2585("Boosters ["+BOOSTER_COUNT+"/"+BOOSTER_MAX+"]"), false);
						}
					}
				}

				if (item.method_7909() instanceof class_1781) {
					// Each item adds one unit, up to the room left in the tank. With 250/256 and a
					// stack of 64, take is 6, which leaves 58 in the stack and fills the tank; a
					// full tank takes 0 and only reports.
					int take = Integer.min(FuelMax - FuelRemaining, item.method_7947());
					item.method_7939(item.method_7947() - take);
					FuelRemaining += take;
					player.method_7353(new class_2585("Fuel ["+FuelRemaining+"/"+ FuelMax+"]"), false);
					player.method_6122(hand, item);
				}
				else if (item.method_7909() instanceof class_1739) {
					player.method_7353(new class_2585("Fuel ["+FuelRemaining+"/"+ FuelMax+"]"), false);
				}
				else if (item.method_7909() != AgapeMod.PART_BOOSTER){
					if (!(item.method_7909() instanceof LaunchSolution))
						player.method_7353(new class_2585("Not the right type of fuel."), false);
				}

			}
		} else {
			player.method_5804(this);
			if (!this.field_6002.field_9236) {
				if (GUIDANCE_TARGET.equals("earth") == false) {
					// Every non-earth ship with fewer than two boosters gets this warning on
					// mounting.
					if (BOOSTER_COUNT < 2) {player.method_7353(new class_2585("Warning!  Boosters required for interplanetary travel."), false);}
				}
			}
		}

		return class_1269.field_5812;
	}

	@Override
	public void method_5651(class_2487 tag) {
		super.method_5651(tag);
		// guidance is replaced only when the tag holds it; otherwise the constructor default
		// ("earth", or "" for V2) stays. BOOSTER_MAX and delay are not stored, so they come from
		// the constructor.
		FuelRemaining = tag.method_10550("fuel");
		BOOSTER_COUNT = tag.method_10550("boosters");
		fuel_ticks_left = tag.method_10550("fuelticks");
		if (tag.method_10545("guidance")) GUIDANCE_TARGET = tag.method_10558("guidance");
	}

	@Override
	public class_2487 method_5647(class_2487 tag) {
		super.method_5647(tag);
		tag.method_10569("fuel",FuelRemaining);
		tag.method_10569("boosters", BOOSTER_COUNT);
		tag.method_10569("fuelticks", fuel_ticks_left);
		tag.method_10582("guidance", GUIDANCE_TARGET);
		return tag;
	}

	public static class RocketShipRenderer extends class_927<RocketShip, rocket_vehicle> {

		public RocketShipRenderer(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new rocket_vehicle(), 1f);
		}

		@Override
		public class_2960 method_3931(RocketShip entity) {
			return new class_2960("agape_space", "textures/entity/rocket_vehicle.png");
		}
	}

	public void method_5448() {
		itemset.clear();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return true;
	}

	@Override
	public class_1799 method_5438(int slot) {
		return itemset.get(slot);
	}

	@Override
	public boolean method_5442() {
		return itemset.stream().allMatch(class_1799::method_7960);
	}

	@Override
	public void method_5431() {

	}

	/**
	 * Returns the stack that was in the slot and leaves field_8037 in its place.
	 */
	public class_1799 method_5441(int slot) {
		return itemset.set(slot, class_1799.field_8037);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		// Splitting is done by class_1262.method_5430. method_5431, whose body is empty, is called
		// only when something came out.
		class_1799 ret = class_1262.method_5430(itemset, slot, amount);
		if (!ret.method_7960()) {
			this.method_5431();
		}
		return ret;
	}

	public void method_5447(int slot, class_1799 stack) {
		itemset.set(slot, stack);
	}

	@Override
	public int method_5439() {
		return itemset.size();
	}
}
