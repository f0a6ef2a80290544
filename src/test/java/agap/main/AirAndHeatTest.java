/*
 * Runs the environment rules in a live game. A generator fills a helmet with oxygen. A full suit
 * keeps a player alive on the moon while the oxygen drains. Villagers with different armor, oxygen
 * or the breathable effect take or avoid airless and heat harm. A starship fall below the floor is
 * also checked. align() shifts the server tick count, so anything on a 40-tick cycle fires at
 * known points; each test calls it before putting entities at risk.
 */
package agap.main;

import static agap.main.equipment.EnvironmentalArmor.*;
import static org.junit.jupiter.api.Assertions.*;

import agap.main.damage.BreatheableStatusEffect;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class AirAndHeatTest extends Game {
    /**
     * The order is head, chest, legs, feet, so mob() treats the first armor argument as the
     * helmet.
     */
    static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    /**
     * Ticks until the tick count is 1 modulo 40. From 57, for example, it ticks 24 times to reach
     * 81.
     */
    static void align() {
        while (host.server().method_3780() % 40 != 1) host.tick();
    }

    /**
     * The oxygen amount is stored as level inside the stack's oxygen compound, which method_7911
     * creates when absent.
     */
    static class_1799 helmet(class_1792 item, int oxygen) {
        class_1799 s = new class_1799(item);
        s.method_7911("oxygen").method_10569("level", oxygen);
        return s;
    }

    static class_1646 mob(String dim, double y, class_1799... armor) {
        class_1646 v = class_1299.field_6077.method_5883(host.world(dim));
        v.method_5814(50, y, 50);
        v.method_5875(true);
        // Fills SLOTS in argument order. Passing more than four stacks would throw.
        for (int i = 0; i < armor.length; i++) v.method_5673(SLOTS[i], armor[i]);
        host.world(dim).method_8649(v);
        return v;
    }

    @Test
    void generatorFillsHelmetThatKeepsWearerAliveOnTheMoon() {
        class_3222 p = host.player();
        class_3218 ow = host.world("minecraft:overworld"), moon = host.world("agape:moon_surface");
        class_2338 gen = new class_2338(0, 64, -3);
        host.place(ow, gen, OxyGen.THIS_BLOCK.method_9564());
        host.useBlock(gen);
        p.method_31548().method_5447(0, new class_1799(ENVIRO_HELMET));
        p.field_7512.method_7601(p, 28);
        // These 20 ticks between the two slot clicks are what bring the helmet to 100.
        host.tick(20);
        p.field_7512.method_7601(p, 0);
        class_1799 h = p.method_31548().method_5441(8);
        assertEquals(100, h.method_7911("oxygen").method_10550("level"));
        class_1799[] suit = {h, new class_1799(ENVIRO_ARMOR), new class_1799(ENVIRO_LEGS), new class_1799(ENVIRO_FEET)};
        for (int i = 0; i < 4; i++) p.method_5673(SLOTS[i], suit[i]);
        // Gives the player a block to stand on at y 64 on the moon.
        host.place(moon, new class_2338(0, 63, 0), class_2246.field_10360.method_9564());
        align();
        p.method_14251(moon, 0.5, 64, 0.5, 0, 0);
        // 80 ticks cover two 40-tick cycles. Health stays at 20 while oxygen falls from 100 to 98.
        host.tick(80);
        assertEquals(20, p.method_6032());
        assertEquals(98, h.method_7911("oxygen").method_10550("level"));
        // Taking the helmet off leaves three pieces. Over the next 80 ticks health drops by 2, to
        // 18.
        p.method_5673(SLOTS[0], class_1799.field_8037);
        host.tick(80);
        assertEquals(18, p.method_6032());
        // Sends the player back to the overworld so later tests start there.
        p.method_14251(ow, 0.5, 64, 0.5, 0, 0);
    }

    @Test
    void armorCountingHeatEffectAndStarshipFall() {
        String moon = "agape:moon_surface", hot = "agape:mercury", ship = "agape:starship_1";
        // Aligned to 1 modulo 40, so the 39 ticks below land on the next multiple of 40 and
        // exactly one check happens.
        align();
        // No feet piece: this villager is expected to lose 1 health.
        class_1646 three = mob(moon, 80, helmet(ENVIRO_HELMET, 100), new class_1799(ENVIRO_ARMOR), new class_1799(ENVIRO_LEGS));
        // Cooling and enviro pieces mixed still count as a full suit on the moon.
        class_1646 mixed = mob(moon, 80, helmet(COOLING_HELMET, 100), new class_1799(ENVIRO_ARMOR), new class_1799(COOLING_LEGS), new class_1799(ENVIRO_FEET));
        // A full suit with an empty helmet still loses 1 health.
        class_1646 empty = mob(moon, 80, helmet(ENVIRO_HELMET, 0), new class_1799(ENVIRO_ARMOR), new class_1799(ENVIRO_LEGS), new class_1799(ENVIRO_FEET));
        // No armor; the breathable effect alone has to protect it.
        class_1646 breathing = mob(moon, 80);
        breathing.method_6092(new class_1293(BreatheableStatusEffect.InstanceOf, 9999));
        // On agape:mercury only the full cooling set keeps method_20802 at 0. The enviro set
        // reaches 20 there without losing health yet.
        class_1646 cool = mob(hot, 80, helmet(COOLING_HELMET, 100), new class_1799(COOLING_ARMOR), new class_1799(COOLING_LEGS), new class_1799(COOLING_FEET));
        class_1646 warm = mob(hot, 80, helmet(ENVIRO_HELMET, 100), new class_1799(ENVIRO_ARMOR), new class_1799(ENVIRO_LEGS), new class_1799(ENVIRO_FEET));
        // Both start at y -5 in the starship. The suited one is expected at 0,70,-3 and the bare
        // one stays at -5.
        class_1646 suited = mob(ship, -5, new class_1799(ENVIRO_ARMOR)), bare = mob(ship, -5);
        host.tick(39);
        assertEquals(19, three.method_6032());
        assertEquals(20, mixed.method_6032());
        assertEquals(19, empty.method_6032());
        assertEquals(20, breathing.method_6032());
        assertEquals(0, cool.method_20802());
        assertEquals(20, cool.method_6032());
        assertEquals(20, warm.method_20802());
        assertEquals(20, warm.method_6032());
        assertArrayEquals(new double[] {0, 70, -3}, new double[] {suited.method_23317(), suited.method_23318(), suited.method_23321()});
        assertEquals(-5, bare.method_23318());
    }
}
