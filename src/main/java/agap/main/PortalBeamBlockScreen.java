/*
 * Client screen and shared screen handler for the beamer block. The handler lays out the block's
 * two slots above the player inventory and hotbar, and moves stacks between them on shift-click;
 * on the client it is built from the opening packet carrying the block position. The screen draws
 * the background and shows translated tooltips over three areas. Its Activate button sends a
 * five-int packet with id 900 and that position, which PortalBeamBlock's receiver turns into the
 * ACTIVATED state.
 */
package agap.main;

import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import java.util.LinkedList;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class PortalBeamBlockScreen extends class_465<class_1703> {

	private static final class_2960 TEXTURE =
	        new class_2960("agape_space", "textures/gui/beamer_screen.png");

	PortalBeamBlockScreenHandler screenHandler;

	public PortalBeamBlockScreen(class_1703 handler, class_1661 inventory, class_2561 title) 
	{
		// The passed title is ignored in favour of a fixed "Beamer". The cast assumes the handler
		// is a PortalBeamBlockScreenHandler.
		super(handler, inventory, class_2561.method_30163("Beamer"));
		screenHandler = (PortalBeamBlockScreenHandler)handler;
	}	

	
    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) 
    {
    	RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the background; a 400-pixel-wide screen with a 176-pixel background gives x =
        // 112.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;            

        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);

    }
	
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) 
    { 	    	
        // Order: dim background, then super draws slots and items, then the vanilla hover tooltip,
        // and the area tooltips go on top.
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
    	method_2380(matrices, mouseX, mouseY);
    	
        int cx = (field_22789 - field_2792) / 2;
        int cy = (field_22790 - field_2779) / 2;            
    	int dx = mouseX - cx;
    	int dy = mouseY - cy;
    	
        String txt = "";
    	// Areas are relative to the GUI origin with exclusive bounds: rows 57 to 75, and columns
    	// 29 to 43, 46 to 62 and 65 to 79. Columns 44, 45, 63 and 64 show nothing; for example dx
    	// 50, dy 60 picks the beamer item text.
    	if (dy > 56 && dy < 76)
    	{
		
    		if (dx > 28 && dx < 44)
    		{
    			txt = "tooltip.agape_space.beamerbase_clock";
    		}
    		
    		if (dx > 45 && dx < 63)
    		{
    			txt = "tooltip.agape_space.beamerbase_beameritem";
    		}
    		
    		if (dx > 64 && dx < 80)
    		{
    			txt = "tooltip.agape_space.beamerbase_package";
    		}    		
     		
    		if (txt != "")
    		{
    		class_2588 tt = new class_2588(txt);    		
    		String s = tt.getString();
    		// The translated text is split on newlines; the first two lines get their own
    		// formatting and the rest are plain.
    		String[] lines = s.split("\n");    		
    		LinkedList<class_2561> tooltip = new LinkedList<class_2561>();
    		for (int i = 0;i!=lines.length;i++)
    		{
    			if (i == 0) { tooltip.add(new class_2588(lines[i]).method_27692(class_124.field_1065)); } 
    			else
    			if (i == 1) { tooltip.add(new class_2588(lines[i]).method_27692(class_124.field_1078)); } 
    			else
    			{
    				tooltip.add(new class_2588(lines[i]));
    				}
    		}
    		
    		method_30901(matrices, tooltip, mouseX, mouseY);
    		}
    	}
    	
    }
	
	@Override
    protected void method_25426() 
	{
        super.method_25426();

        // Centres the title over the background.
        field_25267 = (field_2792 - field_22793.method_27525(field_22785)) / 2;  
        
        // The button is placed relative to the screen centre, not the GUI origin. It sends command
        // 900 with data 0 and the handler's position.
        this.method_37063(new class_4185(field_22789 / 2+28, field_22790 / 2 - 38, 44, 18, new class_2585("Activate"), buttonWidget -> { 	
			class_2338 pos = this.screenHandler.getPos();
			send_packet(900, 0, pos.method_10263(), pos.method_10264(), pos.method_10260());
		}));
    }
	
	/**
	 * The write order must match the receiver in PortalBeamBlock: id, data, x, y, z.
	 */
	static void send_packet(int id, int data, int x, int y, int z)
	{
		class_2540 buf = new class_2540(Unpooled.buffer());
		buf.writeInt(id);
		buf.writeInt(data);
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		ClientPlayNetworking.send(new class_2960("agape_space", "beamer_command_packet"), buf);
		
	}
	
    public static class PortalBeamBlockScreenHandler extends class_1703 {

        private final class_1263 inventory;

        private class_2338 pos;
        
        /**
         * Client side: an empty inventory of InvCount slots that syncing fills, plus the position
         * from the opening data. The other constructor leaves pos at the origin.
         */
        public PortalBeamBlockScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
            this(syncId, playerInventory, new class_1277(PortalBeamBlock.ThisBlockEntity.InvCount));
            pos = buf.method_10811();
        }

        public class_2338 getPos()
        {
        	return pos;
        }
        
        public PortalBeamBlockScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
            super(AgapeMod.PORTALBEAMBLOCK_SCREEN_HANDLER, syncId);
            
            // Fails if the given inventory has fewer than InvCount slots.
            method_17359(inventory, PortalBeamBlock.ThisBlockEntity.InvCount);
            this.inventory = inventory;
            inventory.method_5435((playerInventory).field_7546);
            
            pos = class_2338.field_10980;
            int m, l;
            
            // The block inventory
            for (m = 0; m < 1; m++) 
            {
                for (l = 0; l < 2; l++) 
                {
                    // The outer loop runs once, so the slots are inventory indices 0 and 1 at x
                    // 85, y 34 and 58.
                    this.method_7621(new class_1735(inventory, l + m * 3, 85, 17 + (l) * 24 + 17));
                }
            }
                        
           // The player inventory
           for (m = 0; m < 3; ++m) 
           {
               for (l = 0; l < 9; ++l) 
               {
                   // Main inventory indices 9 to 35 in three rows of nine, 18 pixels apart from
                   // (8, 84); hotbar indices 0 to 8 follow at y 142.
                   this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
               }
           }
           // The player Hotbar
           for (m = 0; m < 9; ++m) 
           {
               this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
           }
      }
      
        @Override
        public boolean method_7597(class_1657 player) 
        {
            return this.inventory.method_5443(player);
        }
        
    	@Override
    	public class_1799 method_7601(class_1657 player, int invSlot) 
    	{
    		class_1799 newStack = class_1799.field_8037; 
    		class_1735 slot = this.field_7761.get(invSlot); 

    		if (slot != null && slot.method_7681()) 
    		{
    			class_1799 originalStack = slot.method_7677(); 
    			newStack = originalStack.method_7972(); 

    			if (invSlot < this.inventory.method_5439()) 
    			{
    				if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) 
    				{
    					return class_1799.field_8037; 
    				}
    			} 
    			else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) 
    			{
    				return class_1799.field_8037; 
    			}

    			// A fully moved stack clears the slot; a partial move only marks it dirty.
    			if (originalStack.method_7960()) 
    			{
    				slot.method_7673(class_1799.field_8037); 
    			} 
    			else 
    			{
    				slot.method_7668(); 
    			}

    		}

    		return newStack; 
    	}
    }
	
}
