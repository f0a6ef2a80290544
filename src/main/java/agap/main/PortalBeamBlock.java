/*
 * Defines a block with two boolean state properties and a two-slot block entity. Each server tick,
 * the block entity reads the item in slot 1 to decide whether the beamer is engaged, which lights
 * it and plays a sound on each change. When a client's Activate packet has set ACTIVATED, the
 * block entity performs a one-shot action. A package holding the four required materials creates
 * the starship and is consumed, while beam fuel teleports players standing on the block between
 * the starship dimension and the closest planet. Right-clicking opens PortalBeamBlockScreen's
 * handler, whose button sends the packet handled in registerReceiver, and after an action, delay
 * skips 40 ticks before the next evaluation.
 */
package agap.main;

import agap.main.Items.BeamFuelItem;

import java.util.Iterator;
import java.util.List;
import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.block.entity.BlockEntityClientSerializable;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.apache.logging.log4j.Level;
import org.jetbrains.annotations.Nullable;

public class PortalBeamBlock extends class_2237  {
		
	/**
	 * Registry path shared by the block, its item and its block entity type in init, all under the
	 * agape_space namespace.
	 */
	public static String id = "portal_beam_block";
	
	/**
	 * ENGAGED drives luminance and is written only by activate and deactivate; ACTIVATED is a
	 * one-shot request set by the network packet and cleared by BeamerActivate when it acts.
	 */
	public static class_2746 ENGAGED = class_2746.method_11825("engaged");
	public static class_2746 ACTIVATED = class_2746.method_11825("activated");
		
	/**
	 * Must run once during mod setup; the three registrations reuse one identifier, each in its
	 * own registry.
	 */
	public static void init() 
		{
			class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
			class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), THIS_BLOCK_ITEM);	
			class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);			
		}
	
	/**
	 * Light level 10 while engaged, 1 otherwise. It is declared before THIS_BLOCK because static
	 * fields initialize in textual order and the block settings capture this value.
	 */
	static ToIntFunction<class_2680> luminance = (state) -> {
		if (state.method_11654(ENGAGED))
		{
			return 10;
		}
		return 1;
	};

	/**
	 * Strength 4.0 hardness and 1200.0 resistance, with light taken from the state through
	 * luminance.
	 */
	public static final PortalBeamBlock THIS_BLOCK = 
			new PortalBeamBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_29292().method_9629(4.0f, 1200.0f).method_9631(luminance));
	
	public static final class_1747 THIS_BLOCK_ITEM =
	        new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));	
	
	/**
	 * Built after THIS_BLOCK because the builder needs the block instance it binds to.
	 */
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, 
			   THIS_BLOCK).build(null);
	
    public PortalBeamBlock(class_4970.class_2251 settings)
    {
        super(settings); 
	    method_9590(method_9595().method_11664().method_11657(ENGAGED, false));	    
	    method_9590(method_9595().method_11664().method_11657(ACTIVATED, false));	    
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) 
    {
        stateManager.method_11667(ENGAGED);
        stateManager.method_11667(ACTIVATED);
    }
    
    /**
     * Model render type; without this override the block-with-entity base class would draw
     * nothing.
     */
    @Override
    public class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }
    
    /**
     * Only the server opens the screen, using the block entity as factory via method_26196; both
     * sides return the same success result.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
        class_3908 screenHandlerFactory = state.method_26196(world, pos);
        if (screenHandlerFactory != null) 
        {
           // With this call the server will request the client to open the appropriate Screenhandler
           player.method_17355(screenHandlerFactory);
        } 
        else 
        {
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
		return method_31618(type, THIS_ENTITY, (lworld, lpos, lstate, lentity) -> ThisBlockEntity.ticker(lworld, lpos, lstate, lentity));
	}
	
	@Nullable
	@Override
	public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
		return super.method_32896(world, blockEntity);
	}
	
	public static class ThisBlockEntity extends class_2586 implements class_1263, ExtendedScreenHandlerFactory, BlockEntityClientSerializable
	{
		/**
		 * Shared with the screen handler, which sizes its slots and client inventory from it;
		 * BeamerActivate reads only slot 1 as the control item.
		 */
		public static int InvCount = 2;
		
	    private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
	
		public ThisBlockEntity(class_2338 pos, class_2680 state) 
		{
			super(THIS_ENTITY , pos, state);
			registerReceiver();
		}
        
		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
	        super(type, pos, state);	        
		    registerReceiver();
	    }
		
		/**
		 * Packet layout: an int command id and an int that is read and dropped, then, only for id
		 * 900, x, y and z as ints, matching PortalBeamBlockScreen.send_packet. Other ids read
		 * nothing more.
		 */
		void registerReceiver()
		{
	        ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space","beamer_command_packet"), (server, player, handler, buf, responseSender) -> 
	        {
	        	int id = buf.readInt();
	        	buf.readInt();
	        	if (id == 900)
	        	{
	        		int x = buf.readInt();
	        		int y = buf.readInt();
	        		int z = buf.readInt();
	        		class_2338 target = new class_2338(x,y,z);
	        		// The world is changed on the server thread via server.execute, not on the
	        		// network thread running this handler; the reach test below uses squared
	        		// distance to the block centre, so 64 means 8 blocks.
	        		server.execute(() ->
	        		{
	        			// Only a beamer block within the player's reach may be switched on
	        			if (player.method_5649(x + 0.5, y + 0.5, z + 0.5) > 64.0)
	        			{
	        				return;
	        			}
	        			class_1937 world = player.method_5770();
	        			class_2680 targetState = world.method_8320(target);
	        			// ACTIVATED is set only if a beamer is really at the target; that block
	        			// entity's next tick acts on it.
	        			if (targetState.method_27852(PortalBeamBlock.THIS_BLOCK))
	        			{
	        				world.method_8501(target, targetState.method_11657(PortalBeamBlock.ACTIVATED, true));
	        			}
	        		});
	        	}
	        });
		}
		
		/**
		 * Static bridge for the ticker lambda; all work happens in tick.
		 */
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();		
		}
		
		@Override
		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
			return new PortalBeamBlockScreen.PortalBeamBlockScreenHandler(syncId, playerInventory, this);
		}
		
		/**
		 * last_engaged is -1 at start, 1 after activate and 0 after deactivate. The first
		 * evaluation therefore always applies a state, and later ones change state and play sound
		 * only on a transition. delay counts ticks still skipped before BeamerActivate runs again.
		 */
		int last_engaged = -1;
		int delay = 0;
		void BeamerActivate()
		{
			// Read before activate or deactivate rewrites the state this tick, so a pending
			// request is still seen.
			boolean ACTIVATOR_FLAG = method_11010().method_11654(ACTIVATED);
			
			class_1799 is = itemset.get(1);
			class_1792 control = is.method_7909();
			
			int hour = DimensionTravelConfig.GetHour(field_11863);
								
				// A package engages only when checkStationRequiredPackage accepts its contents.
				if (control == AgapeMod.PACKAGE_ITEM)
				{
					if (checkStationRequiredPackage(is))
					{
						activate();
					}
					else {
						deactivate();
					}
				}
				else 
				if (control == AgapeMod.PORTAL_BEAM_FUEL)
				{
					// Scale truncated to int. Scale 101 is the world TryTeleportToStation treats
					// as the starship, so there fuel engages only if a closest planet with a real
					// dim_name exists; in any other dimension fuel always engages.
					int coord = (int)field_11863.method_8597().method_31110();
					if (coord == 101) //planet beamer base
					{						
						//find nearest planet dim
						PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(field_11863);
						if (p != null && !p.dim_name.equals("null"))
						{
							activate();
						}
						else {
							deactivate();
						}
					}
					else //planet to starship teleport
					{
						activate();						
					}
				}
				else
				if (control == class_1802.field_8557)
				{
					// This item engages only while COMMAND_MAP has an entry for the hour returned
					// by GetHour.
					if (DimensionTravelConfig.COMMAND_MAP.containsKey(hour))
					{
						activate();
					}
					else {
						deactivate();
					}
				}
				else {
					deactivate();
				}
				
				// One-shot action: ACTIVATED is cleared first, so one button press triggers at
				// most one action.
				if (ACTIVATOR_FLAG)
				{
					field_11863.method_8501(field_11867, this.method_11010().method_11657(PortalBeamBlock.ACTIVATED, false));
		
		
					// Checked again because being engaged does not tell which control item caused
					// it. On success, one package is taken from slot 1 and the nearest player
					// within 40 blocks is told; delay is set whatever the outcome.
					if (control == AgapeMod.PACKAGE_ITEM && checkStationRequiredPackage(is))
					{
						if (StarshipDimension.CheckStarshipEnabled(field_11863.method_8503()))
						{
							AgapeMod.log(Level.WARN, "STARSHIP ALREADY COMPLETE");
						}
						else //create starship 
						if (StarshipDimension.EnableStarship(field_11863.method_8503()))
						{
							AgapeMod.log(Level.INFO, "STARSHIP CREATED");
							class_1657 player = field_11863.method_18459(this.field_11867.method_10263(), this.field_11867.method_10264(), this.field_11867.method_10260(), 40, false);
							if (player != null) 
							{
									player.method_7353(new class_2588("tooltip.agape_space.starshipcreated"),false);
							}
							itemset.get(1).method_7934(1);
						}
						else 
						{
							AgapeMod.log(Level.WARN, "STARSHIP CREATION ERROR");							
						}
						// 40 ticks is two seconds at the normal 20 ticks per second.
						delay = 40;
					}
	
					// The fuel stack is not reduced anywhere in this method.
					if (control == AgapeMod.PORTAL_BEAM_FUEL)
					{
						field_11863.method_8501(field_11867, this.method_11010().method_11657(PortalBeamBlock.ACTIVATED, false));
						this.attempt_starship_teleporter();
					}
				}
		}
		
		void attempt_starship_teleporter()
		{			
			// Teleport the players standing on the beamer, or tell the nearest player there is no starship
			if (StarshipDimension.CheckStarshipEnabled(field_11863.method_8503()))
			{
				// The box spans from the block's lower corner to one block across and two up,
				// covering the beamer and the space above it where a standing player is.
				List<class_1297> entities = this.field_11863.method_8335(null, new class_238(field_11867.method_10080(0.0,0.0,0.0),field_11867.method_10069(1,2,1)));
				for (int i = 0; i != entities.size() ; i++)
				{
					class_1297 entity = entities.get(i);
					if (entity instanceof class_1657)
					{
						// Direction depends on where the beamer is: outside scale 101 players go
						// to the starship, inside it they go to the closest planet. Each
						// teleported player resets delay to 40.
						if ((int)field_11863.method_8597().method_31110() != 101)
						{
							TryTeleportToStation((class_1657)entity);
							delay = 40;
						}
						else {
							
							TryTeleportToPlanet((class_1657)entity);
							delay = 40;
							
						}
					}
				}
			}
			else {
				// Without a starship, only the nearest player within 40 blocks gets the message,
				// and nobody is moved.
				class_1657 player = field_11863.method_18459(this.field_11867.method_10263(), this.field_11867.method_10264(), this.field_11867.method_10260(), 40, false);
				if (player != null)
				{
					player.method_7353(new class_2588("tooltip.agape_space.nostarship"),false);
				}
			}
		}
		public void tick()
		{
			// With delay 40, the next 40 ticks only count down and BeamerActivate runs again on
			// the 41st.
			if (field_11863.method_8608())
				return;
			
			if (delay > 0)
			{
				delay-=1;
				return;
			}
			
			BeamerActivate();
		}
		
		boolean checkStationRequiredPackage(class_1799 is)
		{
			// The package keeps its entries in a "contents" compound under keys "0s" to "3s".
			class_2487 tag = is.method_7911("contents");						
			
			boolean hasIronPlates = false;
			boolean hasGoldWire = false;
			boolean hasPortalBeamBlock = false;
			boolean hasDisplay = false;
			
			// Each material may sit in any of the four entries, matched by substring. Example:
			// entries holding iron plate, gold wire, portal beam block and component display ids
			// in any order give true; lacking any one gives false.
			for (int i = 0; i!= 4;i++)
			{
				String s = tag.method_10558("" + i + "s");
				if (s.contains("iron_plate"))
				{
					hasIronPlates = true;
				}
				if (s.contains("gold_wire"))
				{
					hasGoldWire = true;
				}
				if (s.contains("portal_beam_block"))
				{
					hasPortalBeamBlock = true;
				}
				if (s.contains("component_display"))
				{
					hasDisplay = true;
				}
			}
			return hasGoldWire && hasIronPlates && hasPortalBeamBlock & hasDisplay;
		}
		

		void activate()
		{
			if (last_engaged == 1) {return;}
			last_engaged = 1;
			class_1937 world = this.field_11863;
			class_2338 pos = this.field_11867;
			class_2680 state = this.method_11010();
		
			// Only ENGAGED changes here. The sound is played at the block with no player passed,
			// so no one nearby is left out.
			world.method_8501(pos, state.method_11657(PortalBeamBlock.ENGAGED, true));
			
			this.field_11863.method_8465(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_19197, class_3419.field_15245, 1.0f, 1.0f);			
		}

		void deactivate()
		{
			if (last_engaged == 0) {return;}
			last_engaged = 0;
			
			class_1937 world = this.field_11863;
			class_2338 pos = this.field_11867;
			class_2680 state = this.method_11010();
		
			world.method_8501(pos, state.method_11657(PortalBeamBlock.ENGAGED, false));
			this.field_11863.method_8465(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14979, class_3419.field_15245, 1.0f, 1.0f);			
		}
		
		
	    /**
	     * Sends the player to the closest planet's dimension at x 0, y 255, z 0, then calls
	     * DelayedTeleportSafety; a null planet or a dim_name of "null" only logs.
	     */
	    void TryTeleportToPlanet(class_1657 e)
	    {	    
			PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(this.field_11863);
			AgapeMod.log(Level.WARN, " >> teleport request to " + (p != null ? p.dim_name : null));
			if (p != null && !p.dim_name.equals("null"))
			{
				AgapeMod.log(Level.WARN, " >> teleport dest = " + p.dim_name);
				TryToTeleport(e, p.dim_name, 0,255,0);						
				BeamFuelItem.DelayedTeleportSafety(e);
			}
			else
			{
				AgapeMod.log(Level.WARN, " >> PLANET NOT FOUND = " );
			}
	    }
	
	    /**
	     * Uses the first server world with scale 101. It records this beamer's dimension scale and
	     * position in the StarshipControl block entity at control_pos, then teleports the player
	     * to control_pos with z reduced by 3. If no such world exists, it only logs.
	     */
	    void TryTeleportToStation(class_1657 e)
	    {
			AgapeMod.log(Level.WARN, " >> teleport request to agape:starship_1");

			Iterable<class_3218> worlds = this.field_11863.method_8503().method_3738();
			Iterator<class_3218> it = worlds.iterator();

			while (it.hasNext())
			{
				class_3218 sw = it.next();
				int scale = (int)sw.method_8597().method_31110();
				if (scale == 101)
				{
					StarshipDimension.GetClosestPlanet(sw);

					class_2586 be = sw.method_8321(StarshipDimension.control_pos);
					if (be instanceof StarshipControl.ThisBlockEntity)
					{
						StarshipControl.ThisBlockEntity sce = (StarshipControl.ThisBlockEntity)be;

						sce.RecordTeleporter((int)this.field_11863.method_8597().method_31110(), this.field_11867);
					}

					TryToTeleport(e, "agape:starship_1", StarshipDimension.control_pos.method_10263(), StarshipDimension.control_pos.method_10264(), StarshipDimension.control_pos.method_10260() - 3);

					return;
				}
			}

			AgapeMod.log(Level.WARN, "WARNING =========== Starship Dimension Not Found");
	    }
	    
	    /**
	     * Delegates to RocketShip.DimensionTeleport with the target dimension id and coordinates.
	     */
	    void TryToTeleport(class_1657 e, String target, int x, int y, int z)
		{
			if (e instanceof class_1657)
			{		
				RocketShip.DimensionTeleport(target, e, x, y, z);
			}
		}
		
		@Override
		public void method_11014(class_2487 tag) {
			
			super.method_11014(tag);
			
			// last_engaged is persisted so that after a reload activate returns early and does not
			// replay the engage sound.
			last_engaged = tag.method_10550("last_engaged");
			
            // create a new DefaultedList containing the expected number of slots, then read the data from the NbtCompound into it
        	itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
        	// Slots missing from the tag stay empty because the list was just recreated.
        	class_1262.method_5429(tag, itemset);			
		}

		@Override
		public class_2487 method_11007(class_2487 tag) {
			
			super.method_11007(tag);
			
			// Writes the same keys that method_11014 reads.
			tag.method_10569("last_engaged", last_engaged);
          
            class_1262.method_5426(tag, itemset);
            
            return tag;			
		}

		@Override
		public void fromClientTag(class_2487 tag) 
		{
			// Client sync mirrors the saved data, skipping the superclass fields.
			last_engaged = tag.method_10550("last_engaged");
			
            // create a new DefaultedList containing the expected number of slots, then read the data from the NbtCompound into it
        	itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
        	class_1262.method_5429(tag, itemset);	
		}

		@Override
		public class_2487 toClientTag(class_2487 tag) 
		{
			tag.method_10569("last_engaged", last_engaged);
          
            class_1262.method_5426(tag, itemset);
            
            return tag;			
		}

		@Override
		public boolean method_5442() {
			// The inventory is empty only when every slot is empty.
			return this.itemset.stream().allMatch(class_1799::method_7960);
		}

		@Override
		public void method_5431() {
			super.method_5431();
		}

		@Override
		public class_1799 method_5441(int slot) {
			// Returns the old stack and leaves the slot empty, without marking dirty, unlike the
			// two-argument version.
			return this.itemset.set(slot, class_1799.field_8037);
		}

		@Override
		public class_1799 method_5434(int slot, int amount) {
			// Splits off up to amount items and marks dirty only when something was actually
			// taken.
			class_1799 ret = class_1262.method_5430(itemset, slot, amount);
			if (!ret.method_7960())
			{
				this.method_5431();
			}
			return ret;		
		}

		@Override
		public void method_5447(int slot, class_1799 stack) {
			// Stores the stack as given, with no count clamping or dirty mark.
			this.itemset.set(slot, stack);
		}

		@Override
		public int method_5439() {
			return this.itemset.size();
		}

		@Override
		public void method_5448() {
			this.itemset.clear();
		}
		
		@Override
		public class_1799 method_5438(int slot)
		{
			return this.itemset.get(slot);
		}

		@Override
		public boolean method_5443(class_1657 player) 
		{
			// Any player may use the inventory, with no distance check here.
			return true;
		}

		@Override
		public class_2561 method_5476() {
			// The name comes from the block's translation key.
			return new class_2588(method_11010().method_26204().method_9539());
		}

		@Override
		public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
			// Sends the position, which the handler's buffer constructor reads and the screen's
			// button later uses.
			buf.method_10807(field_11867);
		}
	
	}
	
}
