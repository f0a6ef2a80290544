/*
 * Opens a storage block's screen and checks its slots, then feeds power shards to starship
 * controls through a plain storage and through a power source placed beside them. ship puts a
 * control at (60,64,z) and the store at x 61, opens the store and puts the stack into slot 0 of
 * the open handler. Only the power source fuels its neighbour.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Machines.Storage;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class StorageTest extends Game {
    class_3218 w = host.world("minecraft:overworld");

    StarshipControl.ThisBlockEntity ship(int z, class_2248 store, class_1799 stack) {
        host.place(w, new class_2338(60, 64, z), StarshipControl.THIS_BLOCK.method_9564());
        host.place(w, new class_2338(61, 64, z), store.method_9564());
        host.useBlock(new class_2338(61, 64, z));
        host.player().field_7512.field_7761.get(0).method_7673(stack);
        return (StarshipControl.ThisBlockEntity) w.method_8321(new class_2338(60, 64, z));
    }

    @Test
    void storageScreenAndPowerSourceFeedingTheStarship() {
        class_2338 p = new class_2338(60, 64, 0);
        host.place(w, p, Storage.THIS_BLOCK.method_9564());
        host.useBlock(p);
        class_1703 h = host.player().field_7512;
        // 63 slots: 0 to 26 are the block's, 27 onward are the player inventory's 36.
        assertEquals(63, h.field_7761.size());
        assertEquals(63, host.clientHandler().field_7761.size());
        h.field_7761.get(26).method_7673(new class_1799(AgapeMod.IRON_PLATE, 5));
        assertEquals(5, ((class_1263) w.method_8321(p)).method_5438(26).method_7947());
        assertSame(host.player().method_31548(), h.field_7761.get(27).field_7871);

        StarshipControl.ThisBlockEntity plain = ship(8, Storage.THIS_BLOCK, new class_1799(AgapeMod.SHARD_POWER, 2));
        StarshipControl.ThisBlockEntity ctl = ship(4, Storage.STARSHIP_POWERSOURCE, new class_1799(AgapeMod.SHARD_POWER, 2));
        host.tick(19);
        assertEquals(0, plain.CURRENT_FUEL);
        // One shard gives 1000 fuel; slot 0 of the last screen opened, the power source's, keeps
        // the other.
        assertEquals(1000, ctl.CURRENT_FUEL);
        assertEquals(1, host.player().field_7512.field_7761.get(0).method_7677().method_7947());
    }
}
