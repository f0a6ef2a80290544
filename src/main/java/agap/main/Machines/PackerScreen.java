/*
 * Draws the machine screen and defines the handler that lays out its slots. PackerScreenHandler
 * exposes three machine slots, then 27 player inventory slots, then 9 hotbar slots, in that order,
 * and moves stacks between the machine and player groups on shift-click. PackerScreen casts its
 * handler to that type and reads property 0 of its propertyDelegate to size a meter bar drawn over
 * the background texture. Both Packer and Press build this handler in createMenu.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4587;
import net.minecraft.class_465;

	public class PackerScreen extends class_465<class_1703> {
		
		private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/machine_screen.png");
		private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line_mech.png");
		PackerScreenHandler screenHandler;
		
		public PackerScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
			super(handler, inventory, title);
			title = class_2561.method_30163("Packer");
			screenHandler = (PackerScreenHandler) handler;
		}

		@Override
		protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
			RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
			RenderSystem.setShaderTexture(0, TEXTURE);
			// Centres the background: with field_22789 at 400 and field_2792 at 176, x is 112.
			int x = (field_22789 - field_2792) / 2;
			int y = (field_22790 - field_2779) / 2;
			
			method_25302(matrices, x, y, 0, 0, field_2792, field_2779);
			
			if(screenHandler != null) {
				double power = screenHandler.propertyDelegate.method_17390(0);
				double maxpower = 10;
				
				// Property 0 is scaled against a fixed 10 and not clamped, so a value of 20 gives
				// pct 2 and a bar taller than the scale.
				double pct = power/maxpower;
				
				RenderSystem.setShaderTexture(0, METER);
				// The bar's bottom stays at y+74 while its top rises with pct: power 5 gives pct
				// 0.5, top y+39 and height 35; at or below 0.001 nothing is drawn.
				if(power>0.001)
					this.method_25302(matrices, x+134, y+70-(int)(pct*62), 0, 0, 16, 4+(int)(pct*62));
				
			}
		}
		@Override
		public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
			// Order matters: each call paints over the one before, so method_2380 ends on top.
			method_25420(matrices);
			super.method_25394(matrices, mouseX, mouseY, delta);
			method_2380(matrices, mouseX, mouseY);
		}
		
		@Override
		protected void method_25426() {
			// field_25267 is recomputed after the superclass setup: with field_2792 at 176 and a
			// title text width of 40 it becomes 68.
			super.method_25426();
			// Center the title
			field_25267 = (field_2792 - field_22793.method_27525(field_22785)) / 2;
		}
		
		public static class PackerScreenHandler extends class_1703 {
		    private final class_1263 inventory;
		    class_3913 propertyDelegate;
		    
		    public PackerScreenHandler(int syncId, class_1661 playerInventory) {
		    	// Supplies its own class_1277 and class_3919, each of size 4, matching the 4 that
		    	// the four-argument form passes to method_17359.
		    	this(syncId, playerInventory, new class_1277(4), new class_3919(4));
		    }
		    public PackerScreenHandler(int syncId, class_1661 playerInventory,class_1263 inventory, class_3913 propertyDelegate) {
		        super(AgapeMod.PACKER_SCREEN_HANDLER, syncId);
		        method_17359(inventory, 4); //Change this to the amount of slots in your inventory
		        this.propertyDelegate = propertyDelegate;
		        this.inventory = inventory;
		        this.inventory.method_5435(playerInventory.field_7546);
		        this.method_17360(propertyDelegate);
		        //Our inventory
		        this.method_7621(new class_1735(inventory, 0, 46, 17));
		        // Machine slots 0 to 2 become handler slots 0 to 2; method_7601 depends on this
		        // order when it treats every handler index below 3 as a machine slot.
		        this.method_7621(new class_1735(inventory, 1, 78, 17));
		    	this.method_7621(new class_1735(inventory, 2, 62, 49));
		    	
		        
		        //The player inventory
		        for (int m = 0; m < 3; ++m) {
		            for (int l = 0; l < 9; ++l) {
		                // Rows fill player indices 9 to 35 in 18-pixel steps: m=1 and l=2 give
		                // index 20 at (44, 102).
		                this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
		            }
		        }
		        //The player Hotbar
		        for (int m = 0; m < 9; ++m) {
		            // Hotbar indices 0 to 8 are added last, so they occupy handler slots 30 to 38.
		            this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
		        }
		        
		    }


		    @Override
		    public boolean method_7597(class_1657 player) {
		        return this.inventory.method_5443(player);
		    }
		    
		    // Shift + Player Inv Slot
		    @Override
		    public class_1799 method_7601(class_1657 player, int invSlot) {
		        // Returns a copy of the stack as it was before the move, or field_8037 when
		        // method_7616 moved nothing. Handler slots 0 to 2 are the machine's three shown
		        // slots; the player's slots follow from 3.
		        class_1799 newStack = class_1799.field_8037;
		        class_1735 slot = this.field_7761.get(invSlot);
		        if (slot != null && slot.method_7681()) {
		            class_1799 originalStack = slot.method_7677();
		            newStack = originalStack.method_7972();
		            // Shift-clicking handler slot 5, a main-inventory slot, tries to merge its
		            // stack into machine slots 0 to 2, while shift-clicking a machine slot tries
		            // slots 3 up to the end.
		            if (invSlot < 3) {
		                if (!this.method_7616(originalStack, 3, this.field_7761.size(), true)) {
		                    return class_1799.field_8037;
		                }
		            } else if (!this.method_7616(originalStack, 0, 3, false)) {
		                return class_1799.field_8037;
		            }

		            if (originalStack.method_7960()) {
		                slot.method_7673(class_1799.field_8037);
		            } else {
		                slot.method_7668();
		            }
		        }

		        return newStack;
		    }
		}
	}
