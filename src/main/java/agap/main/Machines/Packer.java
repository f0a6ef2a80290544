/*
 * Declares a processing block whose entity runs ProcessorTick against a static list of
 * MachineRecipe entries that init fills. init registers the block, block item and THIS_ENTITY
 * under id and appends five recipes, so it must run once; a second call would add five duplicates.
 * Using the block opens the menu built by the entity's createMenu, a
 * PackerScreen.PackerScreenHandler bound to the entity and its propertyDelegate. method_31645
 * connects the game's ticker to ThisBlockEntity.tick.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.PortalBeamBlock;

import java.util.LinkedList;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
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
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

public class Packer extends MachineBlock {
	
	/**
	 * Static, so every Packer entity shares this one list; it stays empty until init runs.
	 */
	static LinkedList<MachineRecipe> recipes = new LinkedList<MachineRecipe>();
	
	public static String id = "packer";
	
	public static final Packer THIS_BLOCK = new Packer(class_4970.class_2251
			  .method_9637(class_3614.field_15953)
			  .method_9629(1.0f,1.0f));
	
	/**
	 * Declared after THIS_BLOCK because static initialisers run top to bottom and the builder
	 * needs a non-null block.
	 */
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
	
	public static void init() {
    	class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
    	class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
    			new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    	class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    	
    	recipes.add(new MachineRecipe(class_1802.field_8054,				64,	class_1802.field_16307,	1,	AgapeMod.PART_BOOSTER,	1));
    	recipes.add(new MachineRecipe(AgapeMod.IRON_PLATE,			64,	AgapeMod.PACKAGE_ITEM,	1,	AgapeMod.PACKAGE_ITEM,	1));
    	recipes.add(new MachineRecipe(AgapeMod.GOLD_WIRE,			64,	AgapeMod.PACKAGE_ITEM,	1,	AgapeMod.PACKAGE_ITEM,	1));
    	recipes.add(new MachineRecipe(PortalBeamBlock.THIS_BLOCK_ITEM,	1,	AgapeMod.PACKAGE_ITEM,	1,	AgapeMod.PACKAGE_ITEM,	1));
    	recipes.add(new MachineRecipe(AgapeMod.COMPONENT_DISPLAY,		1,	AgapeMod.PACKAGE_ITEM,	1,	AgapeMod.PACKAGE_ITEM,	1));
    	
    }
	
	protected Packer(class_4970.class_2251 settings) {
	
		super(settings);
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
	

	/**
	 * Looks up the factory and either opens the menu or sends the warning only when
	 * world.field_9236 is false; both branches, and the skipped case, return field_5812.
	 */
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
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
	
	public static class ThisBlockEntity extends MachineBlockEntity {
		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			// The 4 passed here matches the 4 that PackerScreenHandler gives method_17359 with
			// this entity as its inventory; both constructors must keep the same port and Max
			// settings.
			super(type, pos, state,4);
			port_top = new Port(2,3,1);
			Max[2] = 1;
		}
		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state,4);
			port_top = new Port(2,3,1);
				Max[2] = 1;
		}
		@Override
		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
			// Passing this entity and its propertyDelegate ties the menu's slots and synced values
			// to the machine itself, not to the fresh objects the two-argument handler constructor
			// makes.
			return new PackerScreen.PackerScreenHandler(syncId, playerInventory,this,propertyDelegate);
		}
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();
		}
		
		public void tick() {
			// Every Packer entity hands the same shared recipes list to ProcessorTick.
			ProcessorTick(recipes);
		}
		
	}
	
}
