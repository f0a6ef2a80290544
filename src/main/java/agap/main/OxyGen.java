/*
 * Oxygen generator block with a one-slot block entity. init registers the block, its item and the
 * block entity type under one id. Using the block on the server opens the life-support handler
 * over the entity's slot. The ticker raises the oxygen of an environmental or cooling helmet in
 * that slot by STEP each tick until MAX_OXYGEN. The level lives in the helmet's own tag data, so
 * it stays with the item when the helmet is taken out.
 */
package agap.main;

import agap.main.Machines.MachineBlockEntity;
import agap.main.equipment.EnvironmentalArmor;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Oxygen generator: fills the oxygen of an environmental or cooling helmet put in its slot.
 */
public class OxyGen extends class_2237 {

	/**
	 * Path shared by the block, item and block entity type registrations.
	 */
	public static String id = "oxygen_generator";

	public static final OxyGen THIS_BLOCK = new OxyGen(class_4970.class_2251
			.method_9637(class_3614.field_15953)
			.method_9629(1.0f, 1.0f).method_22488());

	/**
	 * Built at class load from THIS_BLOCK, so the block must be declared first. build(null) passes
	 * no data fixer type.
	 */
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
	}

	protected OxyGen(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		if (!world.field_9236) {
			// The factory comes from the block entity at pos; if there is none, the player gets a
			// chat warning instead.
			class_3908 screenHandlerFactory = state.method_26196(world, pos);
			if (screenHandlerFactory != null) {
				player.method_17355(screenHandlerFactory);
			}
			else {
				player.method_7353(new class_2585("Warning, screen handler null"), false);
			}
		}
		return class_1269.field_5812;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ThisBlockEntity(THIS_ENTITY, pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Returns a ticker only when the requested type is THIS_ENTITY. It runs on both sides, and
		// tick returns early on the client.
		return method_31618(type, THIS_ENTITY, (world1, pos, state1, be) -> ThisBlockEntity.ticker(world1, pos, state1, be));
	}

	public static class ThisBlockEntity extends MachineBlockEntity {

		/**
		 * For example, an empty helmet needs 1000 / 5 = 200 ticks to fill, which is 10 seconds at
		 * 20 ticks per second.
		 */
		public static final int MAX_OXYGEN = 1000;
		public static final int STEP = 5;

		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			// One slot: the helmet slot that LifeSupportScreenHandler shows as index 0.
			super(type, pos, state, 1);
		}

		/**
		 * The constructor that FabricBlockEntityTypeBuilder calls through ThisBlockEntity::new.
		 */
		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state, 1);
		}

		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();
		}

		/**
		 * Each tick raises the helmet's "oxygen" level by STEP, up to MAX_OXYGEN.
		 */
		public void tick() {
			if (field_11863.method_8608()) return;
			class_1799 helmet = itemset.get(0);
			// Compares the item itself, so other helmets are ignored and nothing is written to
			// them.
			if (helmet.method_7909() == EnvironmentalArmor.ENVIRO_HELMET || helmet.method_7909() == EnvironmentalArmor.COOLING_HELMET) {
				// Gets or creates the helmet's "oxygen" sub-tag; a helmet without a level reads as
				// 0.
				class_2487 oxygen = helmet.method_7911("oxygen");
				int level = oxygen.method_10550("level");
				if (level < MAX_OXYGEN) {
					// Clamps the last step: at 998 the level becomes min(1000, 1003) = 1000. A
					// full helmet is left unchanged and the entity is not marked changed.
					oxygen.method_10569("level", Math.min(MAX_OXYGEN, level + STEP));
					method_5431();
				}
			}
		}

		@Override
		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
			// The entity itself is the handler's inventory, so slot changes in the screen edit
			// itemset directly.
			return new LifeSupportScreen.LifeSupportScreenHandler(syncId, playerInventory, this);
		}
	}
}
