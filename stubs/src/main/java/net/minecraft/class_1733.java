// Stand-in for Minecraft's 27-slot box screen handler.
package net.minecraft;

public class class_1733 extends class_1703 {
    private final class_1263 inventory;

    public class_1733(int syncId, class_1661 playerInventory) { this(syncId, playerInventory, new class_1277(27)); }

    public class_1733(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(class_3917.field_17341, syncId);
        method_17359(inventory, 27);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) method_7621(new class_1735(inventory, c + r * 9, 8 + c * 18, 18 + r * 18));
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c, 8 + c * 18, 142));
    }

    /**
     * Shift-click is not overridden, so it moves nothing here, unlike Minecraft's chest screen.
     */
    @Override public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }
}
