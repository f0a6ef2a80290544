/*
 * Places a redstone generator between a motor to its east and a field generator to its west, and
 * follows energy through EnergyStorage.getStored. Nothing moves without power. Once powered, each
 * tick's input is offered to the motor first and the rest goes to the field generator, until the
 * neighbours are full and the generator's own store fills.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Machines.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import team.reborn.energy.EnergyStorage;

class RedstoneGeneratorTest extends Game {
    @Test
    void poweredGeneratorFillsMotorAndFieldGenerator() {
        class_3218 w = host.world("minecraft:overworld");
        class_2338 g = new class_2338(10, 64, 5);
        host.place(w, g, RedstoneGenerator.THIS_BLOCK.method_9564());
        host.place(w, g.method_10069(1, 0, 0), Motor.THIS_BLOCK.method_9564());
        host.place(w, g.method_10069(-1, 0, 0), FieldGenerator.THIS_BLOCK.method_9564());
        EnergyStorage gen = (EnergyStorage) w.method_8321(g), motor = (EnergyStorage) w.method_8321(g.method_10069(1, 0, 0)),
                field = (EnergyStorage) w.method_8321(g.method_10069(-1, 0, 0));
        host.tick(8);
        // After 8 unpowered ticks all three stores are still 0 and ENGAGED is false.
        assertEquals(0, gen.getStored(null) + motor.getStored(null) + field.getStored(null));
        assertFalse(w.method_8320(g).method_11654(RedstoneGenerator.ENGAGED));

        w.setRedstonePower(g, 15);
        host.tick(4);
        assertTrue(w.method_8320(g).method_11654(RedstoneGenerator.ENGAGED));
        // 15 taken in: the motor (east, offered first) takes its max input of 10, the field generator the rest
        assertEquals(0, gen.getStored(null));
        assertEquals(5, field.getStored(null));
        assertTrue(motor.getStored(null) >= 8);

        host.tick(1200);
        // The motor stays at 20, so once both neighbours are full the rest collects in the
        // generator up to 4000.
        assertEquals(20, motor.getStored(null));
        assertTrue(field.getStored(null) >= 195 && field.getStored(null) <= 200);
        assertEquals(4000, gen.getStored(null));
    }
}
