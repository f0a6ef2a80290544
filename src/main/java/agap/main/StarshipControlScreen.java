/*
 * Shows the starship control panel: a centred background, the name, heat and pressure bars of the
 * nearest planet, a red warning when synced property 0 is below 1, and a cross of forward, left,
 * right and stop buttons. The screen finds the planet through StarshipDimension.GetClosestPlanet
 * on the client world, and that call's current_distance picks the label colour. The nested handler
 * binds the control inventory and a property delegate, lays out the 36 player slots and handles
 * shift-click moves. The buttons skip the handler and call send_packet, which sends key 987 and a
 * command code on STARSHIP_COMMAND_PACKET_ID.
 */
package agap.main;

import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;

import org.apache.logging.log4j.Level;

public class StarshipControlScreen extends class_465<class_1703>
{
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/starshipcontrol_screen.png");
    private class_4185 forwardButton, reverseButton, stopButton, leftButton, rightButton;
    /**
     * The handler cast to its own type so the drawing code can read its propertyDelegate; the cast
     * throws if the screen is given any other handler type.
     */
    StarshipControlScreenHandler screenHandler;
    public StarshipControlScreen(class_1703 handler, class_1661 inventory, class_2561 title)
    {
        super(handler, inventory, title);
        title = class_2561.method_30163("Starship Controls");
        screenHandler = (StarshipControlScreenHandler) handler;
    }


    static final String flag_empty = "░";
    static final String flag_full = "█";
    static final String flag_cold = "❄";

    /**
     * RGB text colours for the planet label, chosen in method_2389 from the planet's scale and
     * current_distance.
     */
    static final int color_landing_toofar = 0xAA22;
    static final int color_landing_ready = 0x11FF55;
    static final int color_landing_nope = 0xCCCCCC;

    /**
     * Colour of both four-row bars.
     */
    static final int color_bad = 0xDD2200;

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Top-left corner of the panel centred in the window; with integer division, a 427-wide
        // window and a 176-wide panel give x = 125.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);


        String message = "--";
        if (screenHandler != null)
        {

            // Draws the fixed "--" at (84, 52) inside the panel, in black with shadow.
            field_22793.method_1729(matrices, message, x + 84, y + 52, 0x000000);
        }

        // Null comes back when no control block stands at control_pos or no planet is nearer than
        // 200; otherwise the returned planet's current_distance was just set by this call, and
        // only values below 20 show planet data.
        PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(AgapeModClient.client.field_1687);
        if (p != null &&  p.current_distance < 20)
        {int color = color_landing_ready;
            String bonus = "";
            if (p.scale < 0) {color = color_landing_nope; bonus = " \u2349 ";}
            else if (p.current_distance > 2) color = color_landing_toofar;
            // The translatable key is resolved to a string and centred on the window, 16 px below
            // the panel top.
            method_25300(matrices, field_22793, new class_2588(p.translatable).getString()+bonus, field_22789 / 2, y+16, color);

            // HEAT
            for (int i = 0; i < 4; i++)
            {
                String c = flag_empty;
                // Row i is full once the level reaches 4 - i, so the bar fills from the bottom:
                // temperature 2 fills rows 2 and 3 (y + 46 and y + 54), 4 or more fills all four,
                // 0 or less none.
                if (p.temperature >= 4 - i) c = flag_full;
                // The heat bar sits 20 px inside the panel's left edge, rows 8 px apart from y +
                // 30.
                method_25300(matrices, field_22793, c, field_22789 / 2 - field_2792 / 2 + 20, y + 30 + i * 8, color_bad);
            }
            // PRESSURE
            for (int i = 0; i < 4; i++)
            {
                String c = flag_empty;
                // Same bottom-up fill as the heat bar, read from pressure.
                if (p.pressure >= 4 - i) c = flag_full;
                // Mirrored to 20 px inside the panel's right edge.
                method_25300(matrices, field_22793, c, field_22789 / 2 + field_2792 / 2 - 20, y + 30 + i * 8, color_bad);
            }
        }
        else
        {
            // Reached when there is no control block, no planet within 200, or the nearest is 20
            // or more away; the text is centred on x = 0, 64 px above the panel.
            method_25300(matrices, field_22793, "Space", 0, y - 64, color_landing_nope);
        }

        // Index 0 of the synced properties is read as the remaining fuel; any value below 1,
        // including the delegate's starting 0, shows the warning at the panel's top-left.
        int fuel_left = screenHandler.propertyDelegate.method_17390(0);
        if (fuel_left < 1)
        {
            method_25424(matrices,new class_2588("No powersource detected.").method_27692(class_124.field_1061), x + 14, y);
        }
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
    {
        // Order matters: the dimmed backdrop first, then the base class draws the panel, slots and
        // labels, and tooltips last so they sit on top.
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426()
    {
        super.method_25426();
        // move the title off screen
        field_25267 = -99999;
        // each button is added once as a selectable child and once as a drawable child
        forwardButton = method_25429(new class_4185(field_22789 / 2 - 15, field_22790 / 2 - 54, 30,16, new class_2585("▲"), buttonWidget -> send_packet(987, 1)));
        forwardButton = method_37063(new class_4185(field_22789 / 2 - 15, field_22790 / 2 - 54, 30,16, new class_2585("▲"), buttonWidget -> send_packet(987, 1)));
        stopButton = method_25429(new class_4185(field_22789 / 2 -15, field_22790 / 2 - 38, 30,16, new class_2585("▢"), buttonWidget -> send_packet(987, 0)));
        stopButton = method_37063(new class_4185(field_22789 / 2 -15, field_22790 / 2 - 38, 30,16, new class_2585("▢"), buttonWidget -> send_packet(987, 0)));
        rightButton = method_25429(new class_4185(field_22789 / 2 - 15 + 30, field_22790 / 2 - 38, 30,16, new class_2585("▶"), buttonWidget -> send_packet(987, 2)));
        rightButton = method_37063(new class_4185(field_22789 / 2 - 15 + 30, field_22790 / 2 - 38, 30,16, new class_2585("▶"), buttonWidget -> send_packet(987, 2)));
        leftButton = method_25429(new class_4185(field_22789 / 2 - 15 - 30, field_22790 / 2 - 38, 30,16, new class_2585("◀"), buttonWidget -> send_packet(987, 3)));
        leftButton = method_37063(new class_4185(field_22789 / 2 - 15 - 30, field_22790 / 2 - 38, 30,16, new class_2585("◀"), buttonWidget -> send_packet(987, 3)));
    }

    public static class StarshipControlScreenHandler extends class_1703
    {
        final class_1263 inventory;
        class_3913 propertyDelegate;

        public StarshipControlScreenHandler(int syncId, class_1661 playerInventory)
        {
            // Supplies a fresh inventory of StarshipControl.InvCount slots and a four-value
            // property array, whose values start at 0.
            this(syncId, playerInventory, new class_1277(StarshipControl.InvCount), new class_3919(4));
        }

        public double[] powerlink = null;

        public StarshipControlScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate)
        {
            super(AgapeMod.STARSHIPCONTROL_SCREEN_HANDLER, syncId);
            // Fails if the given inventory has fewer than InvCount slots, so callers must pass the
            // full control inventory.
            method_17359(inventory, StarshipControl.InvCount);
            this.propertyDelegate = propertyDelegate;

            this.inventory = inventory;
            // Tells the inventory the player opened it; method_7597 later asks the same inventory
            // whether the player may keep using the handler.
            inventory.method_5435(playerInventory.field_7546);

            // Registers the delegate for syncing; the screen reads index 0 from it.
            method_17360(propertyDelegate);

            //The player inventory

            int m;

            for (m = 0; m < 3; ++m)
            {
                for (int l = 0; l < 9; ++l)
                {
                    // Indices 9 to 35 are the three main rows, past the hotbar's 0 to 8; e.g. m =
                    // 2, l = 8 gives index 35 at (152, 120).
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }
            //The player Hotbar
            for (m = 0; m < 9; ++m)
            {
                // Hotbar indices 0 to 8 sit at y = 142, an 18 px row plus a 4 px gap below the
                // last main row at 120.
                this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 58 + 84));
            }
        }

        @Override
        public boolean method_7604(class_1657 player, int id)
        {
            // Logs every click id and returns false; the screen's buttons send packets directly
            // and do not use this path.
            AgapeMod.log(Level.WARN,"buttonclick,id="+id);
            return false;
        }
        
        @Override
        public boolean method_7597(class_1657 player)
        {
            return this.inventory.method_5443(player);
        }

        @Override
        public class_1799 method_7601(class_1657 player, int invSlot)
        {
            // A shift-click move returns a copy of the original stack when something moved, or the
            // empty stack when nothing could move.
            class_1799 newStack = class_1799.field_8037;
            class_1735 slot = this.field_7761.get(invSlot);
            if (slot != null && slot.method_7681())
            {
                class_1799 originalStack = slot.method_7677();
                newStack = originalStack.method_7972();
                // Slots below the inventory's size move into the remaining slots, trying from the
                // end (the true flag); any other slot moves into the first inventory-size slots,
                // from the start.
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

                // An emptied source slot gets the empty stack; otherwise the slot is marked
                // changed so the partial move is seen.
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


    /**
     * Channel id for send_packet; whatever reads it must take the same two ints in the same order.
     */
    public static class_2960 STARSHIP_COMMAND_PACKET_ID = new class_2960("agape_space", "starship_command_packet");

    static void send_packet(int key, int data)
    {
        // The packet body is two ints: the key (987 from every button), then the command code.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeInt(key);
        buf.writeInt(data);
        ClientPlayNetworking.send(STARSHIP_COMMAND_PACKET_ID, buf);
    }
}
