/*
 * Defines a colony command block whose block entity, on the server, counts villagers in a box
 * reaching 50 blocks each way once every 62 tick calls and turns that into population, crowding
 * and luxury stats. tick drives the cycle: a proximity test when tracked_time is a multiple of 10,
 * then Census to refresh the stats, then DetermineGift every fifth cycle. DetermineGift may place
 * an item from Gift_Table into the single slot when that slot is empty. The stat fields are shared
 * by the tag read/write pair and by propertyDelegate, which createMenu hands to
 * ColonyCommandScreenHandler. init registers the block, its item and the entity type.
 */
package agap.main;

import agap.main.Items.SalvagedItems;
import agap.main.damage.HappyStatusEffect;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

public class ColonyCommand extends class_2237 {
	
	  public static final int InvCount=1;
	  private static final String id = "colony_command";
	  /**
	   * Returns 12 for any state; the state argument is never consulted.
	   */
	  static ToIntFunction<class_2680> luminance 
	    = (b) -> 12;
	  
	  /**
	   * THIS_BLOCK must stay declared above THIS_ENTITY: static initializers run top to bottom,
	   * and the entity type builder takes this block instance.
	   */
	  public static final ColonyCommand THIS_BLOCK = 
	  		new ColonyCommand(
	  				(class_4970.class_2251.method_9637(class_3614.field_15953)
	  						.method_9629(4.0F,1.0F)
	  						.method_9631(luminance)));
	  	public static class_2591<ThisBlockEntity> THIS_ENTITY=
	  			FabricBlockEntityTypeBuilder.create(
	  					ThisBlockEntity::new, THIS_BLOCK).build(null);
	    public static void init() {
	        // The block, item and block entity type all use the id agape_space:colony_command,
	        // each in its own registry. The item places THIS_BLOCK and is listed in
	        // AgapeMod.SPACE_ITEM_GROUP.
	        class_2378.method_10230(class_2378.field_11146, 
	        		new class_2960("agape_space",id), 
	        		THIS_BLOCK);
	        class_2378.method_10230(class_2378.field_11142, 
	        		new class_2960("agape_space",id), 
	        		new class_1747(THIS_BLOCK, 
	        				new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
	        class_2378.method_10230(class_2378.field_11137, 
	        		new class_2960("agape_space",id), 
	        		THIS_ENTITY);
	    }
	  
	protected ColonyCommand(
		class_4970.class_2251 settings) {
		super(settings);
	}
     
    /**
     * The screen is opened only where world.field_9236 is false. Both sides return
     * class_1269.field_5812.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, 
            class_1268 hand, class_3965 hit) {
        if(!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);
            if(screenHandlerFactory != null) {
                //With this call the server will request the client to open the appropriate Screenhandler
                player.method_17355(screenHandlerFactory);
            }
            else {
                // A null factory is reported to the player as a message rather than being passed
                // to method_17355.
                player.method_7353(new class_2585("Warning, screen handler null"), false);
            }
        }
        return class_1269.field_5812;
    }
	@Override
	public class_2464 method_9604(class_2680 state){
		return class_2464.field_11458;
	}
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ThisBlockEntity(THIS_ENTITY,pos,state);
	}
	 @Nullable
	 public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type){
		 // method_31618 receives both the requested type and THIS_ENTITY. The lambda forwards each
		 // tick to the static ticker, which calls tick on the entity.
		 return method_31618(type,THIS_ENTITY,(world1, pos, state1, blockEntity) -> ThisBlockEntity.ticker(world1, pos, state1, blockEntity));
	 }
	 @Override
    @Nullable
    public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
    	return super.method_32896(world,blockEntity);
    }	
	public static class ThisBlockEntity extends class_2586 implements class_1263, class_3908  {
		/**
		 * Single slot, since InvCount is 1. DetermineGift only ever reads and writes index 0.
		 */
		private class_2371<class_1799> itemset = class_2371.method_10213(InvCount,class_1799.field_8037);
        private int tracked_time=0;
        
		/**
		 * Exposes five ints to the screen handler: 0 population, 1 crowding, 2 tracked_time, 3
		 * luxury, 4 happiness. Any other index reads population and is ignored on write.
		 * method_17389 returns 5 to match.
		 */
		private final class_3913 propertyDelegate = new class_3913() {
		        public int method_17390(int index) {
		        	if(index==0)
		        		return stat_population;
		        	if(index==1)
		        		return stat_crowding;
		        	if(index==2)
		        		return tracked_time;
		        	if(index==3)
		        		return stat_luxury;
		        	if(index==4)
		        		return stat_happiness;
		        	return stat_population;
		        }
		        public void method_17391(int index, int value) {
		        	if(index==0)
		        		stat_population = value;
		        	if(index==1)
		        		stat_crowding=value;
		        	if(index==2)
		        		tracked_time=value;
		        	if(index==3)
		        		stat_luxury=value;
		        	if(index==4)
		        		stat_happiness=value;
		        }
		        public int method_17389() {
		            return 5;
		        }
		};


		public ThisBlockEntity(class_2591<?> type,class_2338 pos,
				class_2680 state) {
			super(type, pos, state);
		}
		public ThisBlockEntity(class_2338 pos,
				class_2680 state) {
			super(THIS_ENTITY, pos, state);
		}
		
	  
	    public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
	    	
	    	be.tick();
	    }
		
		@Override
		public void method_11014(class_2487 tag)
		{
			super.method_11014(tag);
			// These key names must match those written in method_11007: population, crowding,
			// time, luxury and happy.
			this.stat_population=tag.method_10550("population");
			this.stat_crowding=tag.method_10550("crowding");
			this.tracked_time=tag.method_10550("time");
			this.stat_luxury=tag.method_10550("luxury");
			this.stat_happiness=tag.method_10550("happy");

			// A fresh one-slot list replaces the old one before loading, so slots absent from the
			// tag come back empty instead of keeping stale items.
			this.itemset=class_2371.method_10213(InvCount, class_1799.field_8037);  	    	  
			class_1262.method_5429(tag,this.itemset);

		}

		@Override
		public class_2487 method_11007(class_2487 tag)
		{

			super.method_11007(tag);
			tag.method_10569("population", this.stat_population);
			tag.method_10569("crowding", this.stat_crowding);
			tag.method_10569("time", this.tracked_time);
			tag.method_10569("luxury", this.stat_luxury);
			tag.method_10569("happy", this.stat_happiness);

			// The slot list is written into the same tag after the stats, which is where
			// method_11014 reads it back with method_5429.
			class_1262.method_5426(tag, itemset);
			return tag;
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
		        super.method_5431();
		    }
		    
		    /**
		     * Returns whatever was in the slot and leaves it empty. Unlike method_5434, it does
		     * not call method_5431.
		     */
		    @Override
		    public class_1799 method_5441(int slot) {
		        return itemset.set(slot, class_1799.field_8037);
		    }
		    
		    /**
		     * method_5431 is called only when the split actually removed something, so a request
		     * on an empty slot leaves the entity unmarked.
		     */
		    @Override
		    public class_1799 method_5434(int slot, int amount) {
		        class_1799 ret = class_1262.method_5430(itemset, slot, amount);
		        if(!ret.method_7960()) {
		            method_5431();
		        }
		        return ret;
		    }
		    
		    @Override
		    public void method_5447(int slot, class_1799 stack) {
		        // Replaces the slot contents without calling method_5431.
		        itemset.set(slot,stack);
		    }
		    @Override
		    public int method_5439() {
		        return itemset.size();
		    }

		    
			@Override
			public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
				// Passes this entity as the inventory along with propertyDelegate, so the handler
				// works on the live slot and stat fields.
				return new ColonyCommandScreen.ColonyCommandScreenHandler(syncId, playerInventory, this,propertyDelegate);
			}
			    
				@Override
				public class_2561 method_5476() {
					return  new class_2588(method_11010().method_26204().method_9539());
				}
				/**
				 * The counter is per entity and is not written to the tag, so the 62-call timer
				 * starts again from 0 after loading.
				 */
				int counter=0;
			    static final int PROBLEM_NONE=0;
			    static final int PROBLEM_PROXIMITY=1;
			    static final int PROBLEM_CROWDING=2;
			    
				/**
				 * Calls where method_8608 is true return before counter changes. The counter is
				 * post-incremented, so the body runs when counter was 61, once every 62 calls, and
				 * then resets to 0.
				 */
				public void tick() {
					if(field_11863.method_8608())
						return;
					if(counter++>60) {
						counter=0;
						if((tracked_time%10)==0) {
							// check proxmity issues
							PROXIMITY_ERROR=ProximityCheck();
						}
						// tracked_time advances only after this test passes. While PROXIMITY_ERROR
						// is set, tracked_time keeps the same multiple of 10, so the check reruns
						// every cycle until it clears.
						if(PROXIMITY_ERROR)
							return;
						// count nearby pawns
						Census();
						
						tracked_time+=1;
						// tracked_time is incremented before this test, so gifts fall on counts 5,
						// 10, 15 and so on. That is about every 310 tick calls while at least one
						// villager is counted.
						if(stat_population>0&&
								(tracked_time%5)==0)
						DetermineGift();
					}

				}
				
				/**
				 * Stat fields are package-visible so propertyDelegate, the tag methods and Census
				 * all share them.
				 */
				boolean PROXIMITY_ERROR=false;
				int stat_population=0;
				int stat_crowding=0;
				int stat_luxury=0;
				int stat_health=100;
				int stat_happiness=25;
				
				boolean ProximityCheck() {
					return false;
				}
				
				/**
				 * Used as the filter in every query in Census; it accepts each entity of the
				 * queried type.
				 */
				static Predicate<class_1297> isColonist=
						(b)->true;
				
				void Census() {
					// The box spans 50 blocks each way from this block's field_11867 position, and
					// population is just the list size.
					List<class_1646> villagers =
						    field_11863.method_18023(class_1299.field_6077,
						        new class_238(field_11867.method_10069(-50,-50,-50),
						                field_11867.method_10069(50,50,50)),
						        		isColonist);
					stat_population=villagers.size();
					// With no villagers found, crowding and luxury keep their previous values.
					if(villagers.size()>0) {
						// sample one NPC for luxuries and crowding
						Random rnd=new Random();
						// One villager is sampled at random each cycle, so crowding and luxury can
						// change between cycles even when the colony does not.
						class_1646 v = villagers.get(rnd.nextInt(villagers.size()));
						class_2338 p = v.method_24515();	// get position
						// Check residential crowding
						villagers =
							    field_11863.method_18023(class_1299.field_6077,
							        new class_238(p.method_10069(-4,-4,-4),
							        		p.method_10069(4,4,4)),
							        		isColonist);
						// The sampled villager lies inside its own 4-block box, so more than 2
						// means at least two neighbours. Crowding is only ever 0 or 1.
						if(villagers.size()>2) {
							stat_crowding=1;
						}
						else {
							stat_crowding=0;
						}
						// Check for pets
						List<class_1451> cats =
							    field_11863.method_18023(class_1299.field_16281,
							        new class_238(p.method_10069(-8,-8,-8),
							        		p.method_10069(8,8,8)),
							        		isColonist);
						
						List<class_1493> dogs =
							    field_11863.method_18023(class_1299.field_6055,
							        new class_238(p.method_10069(-8,-8,-8),
							        		p.method_10069(8,8,8)),
							        		isColonist);
						// Sample one effect for luxury
						class_1293 happy = v.method_6112(HappyStatusEffect.InstanceOf);
						// Luxury is the amplifier of the sampled villager's HappyStatusEffect,
						// plus one if any cat or dog is within 8 blocks: amplifier 2 with a dog
						// nearby gives 3. Without the effect, stat_luxury keeps its previous
						// value.
						if(happy!=null) {
							stat_luxury=happy.method_5578();	// get its amplifier in luxury
							if(cats.size()>0||dogs.size()>0)
								stat_luxury+=1;			// a pet related boost
						}
					}
				}
				
				// four possible gifts per luxury level (0-6); air means no gift
				static final class_1792[] Gift_Table={
						class_1802.field_8162,class_1802.field_8162,class_1802.field_8162,class_1802.field_20412,
						
						class_1802.field_20412,class_1802.field_8675,class_1802.field_8397,
						class_1802.field_8687,SalvagedItems.TOKEN_GREEN,
						class_1802.field_8620,class_1802.field_8687,
						
						class_1802.field_20389,SalvagedItems.TOKEN_GREEN,
						SalvagedItems.TOKEN_GREEN,class_1802.field_8695,
						class_1802.field_8155,SalvagedItems.TOKEN_GREEN,
						
						SalvagedItems.TOKEN_GREEN,class_1802.field_8793,
						SalvagedItems.TOKEN_GOLD,SalvagedItems.TOKEN_GREEN,
						SalvagedItems.TOKEN_GREEN,SalvagedItems.TOKEN_GOLD,
						
						SalvagedItems.TOKEN_GOLD,SalvagedItems.TOKEN_GOLD,
						SalvagedItems.TOKEN_GREEN,SalvagedItems.TOKEN_GOLD,
						SalvagedItems.TOKEN_PINK,
				};
				/**
				 * The index is luxury*4+off, e.g. luxury 2 and off 1 gives entry 9. Luxury above 6
				 * uses row 6, entries 24 to 27, the last of the 28.
				 */
				void DetermineGift() {
					// perform a gift check
					int luxury=stat_luxury;
					if(luxury>6)
						luxury=6;
					Random rnd=new Random();
					int off = rnd.nextInt(4);
					// What to put in the box
					class_1799 contents=itemset.get(0);	// current contents
					if(contents.method_7960()) {
						// An occupied slot blocks any gift, so a new gift can appear only after
						// the previous one is taken out.
						class_1792 gift = Gift_Table[luxury*4+off];
						if(gift!=class_1802.field_8162) {
							// count is drawn from 0 to population/2 inclusive, then capped at 16.
							// Population 5 gives 0 to 2, and population 40 gives 0 to 20, capped
							// to 16.
							int count = rnd.nextInt(1+stat_population/2);
							count=Math.min(count, 16);
							itemset.set(0, new class_1799(gift,count));
						}
					}
				}
			}
	
}
