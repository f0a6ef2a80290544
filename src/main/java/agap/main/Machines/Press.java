/*
 * Declares a pressing block whose entity runs ProcessorTick over its own static recipe list and
 * answers the three class_1278 slot methods. The block carries a field_12481 property: method_9515
 * adds it, the constructor sets its default, and method_9605 sets it from the placement context.
 * Using the block opens the shared PackerScreen.PackerScreenHandler built by createMenu.
 * UpdateStates mirrors ani_tick into the ENGAGED block state and writes the world only when that
 * value changes. init must run once, since each call registers everything again and appends ten
 * more recipes.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import java.util.LinkedList;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2585;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

public class Press extends MachineBlock {
	
	static LinkedList<MachineRecipe> recipes = new LinkedList<MachineRecipe>();
	
	public static String id = "press";
	
	public static final Press THIS_BLOCK = new Press(class_4970.class_2251
			  .method_9637(class_3614.field_15953)
			  .method_9629(1.0f,1.0f));
	
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

	public static void init() {
    	class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
    	class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
    			new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    	class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    	
    	
    	// Six entries name WIRE_TEMPLATE or GEAR_TEMPLATE in the third position with -23 in the
    	// fourth, and the last four pass null and 0 there; field_27022, field_8620 and field_8695
    	// each appear in both groups, with the template entry added to the list first.
    	recipes.add(new MachineRecipe(class_1802.field_27022, 1, AgapeMod.WIRE_TEMPLATE, -23, AgapeMod.COPPER_WIRE, 1));
    	recipes.add(new MachineRecipe(class_1802.field_8695, 1, AgapeMod.WIRE_TEMPLATE, -23, AgapeMod.GOLD_WIRE, 1));
    	recipes.add(new MachineRecipe(AgapeMod.COPPER_PLATE, 1, AgapeMod.WIRE_TEMPLATE, -23, AgapeMod.COPPER_WIRE, 1));
    	recipes.add(new MachineRecipe(AgapeMod.GOLD_PLATE, 1, AgapeMod.WIRE_TEMPLATE, -23, AgapeMod.GOLD_WIRE, 1));
    	
    	recipes.add(new MachineRecipe(class_1802.field_22020, 4, AgapeMod.GEAR_TEMPLATE, -23, AgapeMod.NETHERITE_GEAR, 1));
    	recipes.add(new MachineRecipe(class_1802.field_8620, 4, AgapeMod.GEAR_TEMPLATE, -23, AgapeMod.IRON_GEAR, 1));
    
    	
    	
    	recipes.add(new MachineRecipe(AgapeMod.ALUMINUM_INGOT, 1, null, 0, AgapeMod.ALUMINUM_PLATE, 1));
    	recipes.add(new MachineRecipe(class_1802.field_27022, 1, null, 0, AgapeMod.COPPER_PLATE, 1));
    	recipes.add(new MachineRecipe(class_1802.field_8620, 1, null, 0, AgapeMod.IRON_PLATE, 1));
    	recipes.add(new MachineRecipe(class_1802.field_8695, 1, null, 0, AgapeMod.GOLD_PLATE, 1));
    	
    }
    
	protected Press(class_4970.class_2251 settings) {
		super(settings);
		// This default works only because method_9515 registers field_12481 on this block.
		this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12481, class_2350.field_11043));
	}
	
	@Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        // Calling super keeps whatever properties MachineBlock adds, and field_12481 is added on
        // top of them.
        super.method_9515(stateManager);
        stateManager.method_11667(class_2741.field_12481);
    }
	
	@Override
    public class_2680 method_9605(class_1750 ctx) {
        // The placed block takes field_12481 from ctx.method_8042(), replacing the field_11043
        // default set in the constructor.
        return method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }
	
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The menu is opened only when field_9236 is false; every path returns field_5812.
        if (!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);

            if (screenHandlerFactory != null) {
                //With this call the server will request the client to open the appropriate Screenhandler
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
	
	public static class ThisBlockEntity extends MachineBlockEntity implements class_1278 {
		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			// Both constructors set top and bottom ports and Max[2] = 1, and the 4 matches the
			// four-slot size that PackerScreenHandler uses.
			super(type, pos, state,4);
			port_top = new Port(2,3,1);
			port_bottom = new Port(2,3,1);
			Max[2] = 1;
		}
		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state,4);
			port_top = new Port(2,3,1);
			port_bottom = new Port(2,3,1);
			Max[2] = 1;
		}
		@Override
		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
			// Press reuses the Packer handler, so its menu has the same slot layout.
			return new PackerScreen.PackerScreenHandler(syncId, playerInventory,this,propertyDelegate);
		}
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();
		}
		public void tick() {
			ProcessorTick(recipes);
		}
		
		int ticks=0;
		int current_engaged=-1;
		/**
		 * Starting at -1, a value current_engaged never takes, forces the first UpdateStates call
		 * to write the block state.
		 */
		int _state_engaged=-1;
		
		

		@Override
		protected void UpdateStates() {
			// ani_tick 3 gives 1 and ani_tick 0 gives 0; the block state is written only when this
			// differs from the last written value, not on every tick.
			current_engaged = this.ani_tick>0?1:0;
			// push
			if(_state_engaged != current_engaged) {
				
				field_11863.method_8501(field_11867, method_11010().method_11657(ENGAGED, current_engaged==1));
				
				_state_engaged = current_engaged;
			}
		}

		@Override
		public int[] method_5494(class_2350 side) {
			// Every side sees every slot: with itemset holding 4 stacks this returns {0, 1, 2, 3},
			// and the side only matters in the two methods below.
			int[] result = new int[itemset.size()];
		    for (int i = 0; i < result.length; i++) result[i] = i;
		    return result;
		}

		@Override
		public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
			// Only slots 0 and 1 accept insertion, and only from directions other than field_11036
			// and field_11033; the stack itself is not checked.
			return slot <2 &&dir!= class_2350.field_11036 &&dir!= class_2350.field_11033;
		}

		@Override
		public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
			// Only slot 2 can be extracted from, and the same two directions are excluded.
			return slot ==2 &&dir!= class_2350.field_11036 &&dir!= class_2350.field_11033;
		}
	}
}
