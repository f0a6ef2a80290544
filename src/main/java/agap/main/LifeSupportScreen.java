/*
 * Generic one-slot container screen and handler. The screen draws a centred, full-size texture,
 * and subclasses pass their own texture through the protected constructor. The handler places the
 * block's single slot and the player's 36 slots and moves stacks between them on shift-click.
 * OxyGen's block entity opens this handler, and ColonyCommandScreen extends both classes.
 */
package agap.main;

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
import net.minecraft.class_3917;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class LifeSupportScreen extends class_465<class_1703> {

	private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/life_support_screen.png");

	/**
	 * Set per instance, so subclasses change the background without overriding the draw.
	 */
	private final class_2960 texture;

	public LifeSupportScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		this(handler, inventory, title, TEXTURE);
	}

	protected LifeSupportScreen(class_1703 handler, class_1661 inventory, class_2561 title, class_2960 texture) {
		super(handler, inventory, title);
		this.texture = texture;
	}

	@Override
	protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
		// Resets the colour tint before binding, so a tint left by earlier drawing does not carry
		// into the background.
		RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
		RenderSystem.setShaderTexture(0, texture);
		// Centres the panel; for example, a 176-wide panel in a 320-wide window starts at x = (320
		// - 176) / 2 = 72.
		int x = (field_22789 - field_2792) / 2;
		int y = (field_22790 - field_2779) / 2;
		method_25302(matrices, x, y, 0, 0, field_2792, field_2779);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// Draws the darkened background first, then the container, then tooltips on top.
		method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		method_2380(matrices, mouseX, mouseY);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// Centres the title over the panel; for example, a 60-pixel title on a 176-wide panel
		// starts at (176 - 60) / 2 = 58.
		field_25267 = (field_2792 - field_22793.method_27525(field_22785)) / 2;
	}

	/**
	 * One slot of the block (at 134, 35) above the player's inventory.
	 */
	public static class LifeSupportScreenHandler extends class_1703 {
		/**
		 * Its size marks where the block slots end and the player slots begin when stacks are
		 * moved.
		 */
		private final class_1263 inventory;

		public LifeSupportScreenHandler(int syncId, class_1661 playerInventory) {
			// Two-argument path used by registerSimple: a local one-slot inventory whose contents
			// arrive by syncing.
			this(syncId, playerInventory, new class_1277(1));
		}

		public LifeSupportScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
			this(AgapeMod.LIFE_SUPPORT_SCREEN_HANDLER, syncId, playerInventory, inventory);
		}

		protected LifeSupportScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory) {
			super(type, syncId);
			method_17359(inventory, 1);
			this.inventory = inventory;
			inventory.method_5435(playerInventory.field_7546);
			// Handler slot 0 is the block's slot, at (134, 35).
			method_7621(new class_1735(inventory, 0, 134, 35));
			// Handler slots 1 to 27 are the main inventory (player indices 9 to 35), in three rows
			// 18 pixels apart starting at y 84. For example, m=1, l=0 is player index 18 at (8,
			// 102).
			for (int m = 0; m < 3; ++m) {
				for (int l = 0; l < 9; ++l) {
					method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
				}
			}
			// Handler slots 28 to 36 are the hotbar (player indices 0 to 8) at y 142.
			for (int m = 0; m < 9; ++m) {
				method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
			}
		}

		@Override
		public boolean method_7597(class_1657 player) {
			// Delegates to the inventory; MachineBlockEntity always answers true.
			return inventory.method_5443(player);
		}

		/**
		 * Shift-click: a stack in a block slot goes into handler range [size, total), and a player
		 * stack goes into [0, size). Returns a copy of the stack as it was before the move, or an
		 * empty stack when nothing could move.
		 */
		@Override
		public class_1799 method_7601(class_1657 player, int invSlot) {
			class_1799 newStack = class_1799.field_8037;
			class_1735 slot = field_7761.get(invSlot);
			if (slot != null && slot.method_7681()) {
				class_1799 originalStack = slot.method_7677();
				newStack = originalStack.method_7972();
				// Indices below the inventory size are block slots; with one slot, that is only
				// index 0.
				if (invSlot < inventory.method_5439()) {
					if (!method_7616(originalStack, inventory.method_5439(), field_7761.size(), true)) {
						return class_1799.field_8037;
					}
				} else if (!method_7616(originalStack, 0, inventory.method_5439(), false)) {
					return class_1799.field_8037;
				}
				// An emptied source slot is set to the empty stack; otherwise the slot is marked
				// changed so the remainder syncs.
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
