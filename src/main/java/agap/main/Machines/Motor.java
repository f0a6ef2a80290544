/*
 * Defines a powered block whose entity takes energy through the EnergyStorage interface and turns
 * it into a count held in Stored[2]. init registers the block, a block item and THIS_ENTITY under
 * one identifier. The block's method_31645 gives the game a ticker lambda that reaches
 * ThisBlockEntity.tick. Outside the field_9236 case, each tick writes ENGAGED into the block
 * state. While Stored[1] holds at least 2 and Stored[2] is below Max[2], a tick moves 2 from
 * Stored[1] into 1 of Stored[2]. getStored and setStored read and write that same Stored[1] slot,
 * whatever side is passed.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

import team.reborn.energy.EnergySide;
import team.reborn.energy.EnergyStorage;
import team.reborn.energy.EnergyTier;

public class Motor extends MachineBlock {
	
	public static String id = "motor";
	
	/**
	 * Static fields initialise in textual order, so THIS_BLOCK must stay above THIS_ENTITY, whose
	 * builder takes it; placed below, the builder would receive null.
	 */
	public static final Motor THIS_BLOCK = new Motor(class_4970.class_2251
			  .method_9637(class_3614.field_15953)
			  .method_9629(1.0f,1.0f).method_22488());
	
	protected Motor(class_4970.class_2251 settings) {
		super(settings);
	}

	
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
	
	
	public static class ThisBlockEntity extends MachineBlockEntity implements EnergyStorage {
		/**
		 * Both constructors must set the same ports and limits: this one is called by method_10123
		 * with THIS_ENTITY, and the two-argument one by the type builder through
		 * ThisBlockEntity::new.
		 */
		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			super(type, pos, state,1);
			port_top = new Port(2,2,1);
			port_bottom = new Port(2,2,1);
			port_side = new MachineBlockEntity.Port(1, 3, 5);
			Max[1] = 10;
			Max[2] = 1;
		}
		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state,1);
			port_top = new Port(2,2,1);
			port_bottom = new Port(2,2,1);
			port_side = new MachineBlockEntity.Port(1, 3, 5);
			Max[1] = 10;
			Max[2] = 1;
		}
		@Override
		public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
			return null; 
		}
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();
		}


		@Override
		public double getMaxStoredPower() {
			return 20;
		}
		@Override
		public EnergyTier getTier() { return EnergyTier.MEDIUM; }
		@Override
		public double getStored(EnergySide side) { return Stored[1]; }
		@Override
		public void setStored(double amount) { Stored[1] = (int)amount; }
		@Override
		public double getMaxInput(EnergySide side) { return 10; }
		@Override
		public double getMaxOutput(EnergySide side) { return 0; }
		
		/**
		 * Picks m's top or bottom port by the flag and calls m.give(2, 1) only when that port's
		 * code is 2 and its mode is 1 or 3; any other combination leaves m untouched.
		 */
		void TryToSendMech(MachineBlockEntity m, boolean top) {
			if(top) {
				if(m.port_top.code == 2) 
					if(m.port_top.mode == 3 || m.port_top.mode == 1)
						m.give(2, 1);
			}
			else {
				if(m.port_bottom.code == 2) 
					if(m.port_bottom.mode == 3 || m.port_bottom.mode == 1)
						m.give(2, 1);
			}
		}

		public void tick() {
			if(field_11863.field_9236) return;
			
			// ENGAGED is computed from Stored[1] before the transfer below, so a tick that starts
			// with exactly 2 marks the block engaged even though it ends with 0.
			field_11863.method_8501(field_11867, method_11010().method_11657(ENGAGED, Stored[1]>= 2 ));	
			// With Max[2] at 1, one transfer fills Stored[2]: Stored[1]=5 and Stored[2]=0 become 3
			// and 1, and later ticks change nothing until Stored[2] falls below 1 again.
			if(Stored[1]>= 2 && Stored[2]<Max[2]) {
				Stored[1]-= 2;
				Stored[2]++;
			}
		}
	}
	
	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ThisBlockEntity(THIS_ENTITY,pos,state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
			class_2591<T> type) {
		
		return method_31618(type, THIS_ENTITY, (entityWorld, entityPos, entityState, entity) -> ThisBlockEntity.ticker(entityWorld, entityPos, entityState, entity));

	}
	@Nullable
	@Override
	public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
		return super.method_32896(world, blockEntity);
	}
	
    public static void init() {
    	// The same id names the block, its item and THIS_ENTITY, so all three registrations line
    	// up under one identifier.
    	class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
    	class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
    			new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    	class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }
	
}
